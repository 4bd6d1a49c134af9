/*
 * Wires a fragment's layout into AiDrawFragment: the constructor looks up nine views in the source
 * layout and assigns them to the fragment's fields, and it attaches listeners to three more views
 * that all forward to the fragment's onViewClicked. unbind reverses this by clearing the fields
 * and detaching the listeners. It is meant to be built once per view and unbound once; a second
 * unbind throws.
 */
package com.dalvilia.chate.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.dalvilia.chate.utils.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvilia.chate.R;

public class AiDrawFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null value also marks the bindings as already cleared.
   */
  private AiDrawFragment target;

  /**
   * Kept, like clearView and cursesView, only so that unbind can remove the listener it attached
   * here.
   */
  private View submitView;

  private View clearView;

  private View cursesView;

  @UiThread
  public AiDrawFragment_ViewBinding(final AiDrawFragment target, View source) {
    this.target = target;

    // Reused for each of the three clickable lookups, so each one must be copied into its own
    // field before the next lookup overwrites it.
    View view;
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", EditText.class);
    target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.example_rv, "field 'mExampleRv'", RecyclerView.class);
    target.mStyleRv = Utils.findRequiredViewAsType(source, R.id.style_rv, "field 'mStyleRv'", RecyclerView.class);
    target.mPictureScaleRv = Utils.findRequiredViewAsType(source, R.id.picture_scale_rv, "field 'mPictureScaleRv'", RecyclerView.class);
    target.mDescribeLl = Utils.findRequiredViewAsType(source, R.id.describe_ll, "field 'mDescribeLl'", LinearLayout.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mAisleTv = Utils.findRequiredViewAsType(source, R.id.aisle_tv, "field 'mAisleTv'", TextView.class);
    target.mAisleTv2 = Utils.findRequiredViewAsType(source, R.id.aisle_tv2, "field 'mAisleTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_gv, "method 'onViewClicked'");
    submitView = view;
    // Each anonymous listener captures the final target, so all three views route to the same
    // onViewClicked, which receives the clicked view and has to tell the three apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_tv, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.curses_gv, "method 'onViewClicked'");
    cursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AiDrawFragment target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail fast
    // here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mInputEt = null;
    target.mExampleRv = null;
    target.mStyleRv = null;
    target.mPictureScaleRv = null;
    target.mDescribeLl = null;
    target.mNumberTv = null;
    target.mAisleTv = null;
    target.mAisleTv2 = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, and through
    // them to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    cursesView.setOnClickListener(null);
    cursesView = null;
  }
}
