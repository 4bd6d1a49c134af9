/*
 * Wires CompareActivity to its layout. The constructor looks up every required view by id and
 * stores it in the activity's fields. It also attaches click listeners that forward to
 * onViewClicked and keeps the five clickable views so unbind can detach them. unbind clears the
 * fields and listeners and works once per binding; a second call throws.
 */
package com.dalvilia.chate.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.ChineseNumberEditText;

public class CompareActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CompareActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewRetry;

  private View viewCompare;

  private View viewDelete1;

  private View viewDelete2;

  @UiThread
  public CompareActivity_ViewBinding(CompareActivity icon) {
    // Uses the window's decor view as root, so every id is searched in the whole activity layout.
    this(icon, icon.getWindow().getDecorView());
  }

  @UiThread
  public CompareActivity_ViewBinding(final CompareActivity icon, View view) {
    this.target = icon;

    View child;
    // Each lookup goes through Utils.findRequiredViewAsType, with the field name passed as
    // description, and the resulting view is assigned straight into the activity's package-visible
    // field.
    icon.mRootLl = Utils.findRequiredViewAsType(view, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    icon.mTitleTv = Utils.findRequiredViewAsType(view, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    icon.mSize1Tv = Utils.findRequiredViewAsType(view, R.id.m_size1_tv, "field 'mSize1Tv'", TextView.class);
    icon.mInput1Et = Utils.findRequiredViewAsType(view, R.id.m_input1_et, "field 'mInput1Et'", ChineseNumberEditText.class);
    icon.mSize2Tv = Utils.findRequiredViewAsType(view, R.id.m_size2_tv, "field 'mSize2Tv'", TextView.class);
    icon.mInput2Et = Utils.findRequiredViewAsType(view, R.id.m_input2_et, "field 'mInput2Et'", ChineseNumberEditText.class);
    icon.mSimilarityTv = Utils.findRequiredViewAsType(view, R.id.m_similarity_tv, "field 'mSimilarityTv'", TextView.class);
    icon.mTxtTv = Utils.findRequiredViewAsType(view, R.id.m_txt_tv, "field 'mTxtTv'", TextView.class);
    icon.mCompareLl = Utils.findRequiredViewAsType(view, R.id.m_compare_ll, "field 'mCompareLl'", LinearLayout.class);
    child = Utils.findRequiredView(view, R.id.m_back_iv, "method 'onViewClicked'");
    viewBack = child;
    // DebouncingOnClickListener suppresses a click that arrives right after another, so a quick
    // double tap does not start two compare runs; all five listeners forward to the same
    // onViewClicked, which switches on the view id.
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        icon.onViewClicked(clickedView);
      }
    });
    child = Utils.findRequiredView(view, R.id.m_retry_tv, "method 'onViewClicked'");
    viewRetry = child;
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        icon.onViewClicked(clickedView);
      }
    });
    child = Utils.findRequiredView(view, R.id.m_compare_tv, "method 'onViewClicked'");
    viewCompare = child;
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        icon.onViewClicked(clickedView);
      }
    });
    child = Utils.findRequiredView(view, R.id.m_delete1_ll, "method 'onViewClicked'");
    viewDelete1 = child;
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        icon.onViewClicked(clickedView);
      }
    });
    child = Utils.findRequiredView(view, R.id.m_delete2_ll, "method 'onViewClicked'");
    viewDelete2 = child;
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        icon.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareActivity icon = this.target;
    // A null target means unbind has already run for this binding.
    if (icon == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    icon.mRootLl = null;
    icon.mTitleTv = null;
    icon.mSize1Tv = null;
    icon.mInput1Et = null;
    icon.mSize2Tv = null;
    icon.mInput2Et = null;
    icon.mSimilarityTv = null;
    icon.mTxtTv = null;
    icon.mCompareLl = null;

    // Listeners are removed before the references are dropped, since each one holds the activity
    // through icon.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewCompare.setOnClickListener(null);
    viewCompare = null;
    viewDelete1.setOnClickListener(null);
    viewDelete1 = null;
    viewDelete2.setOnClickListener(null);
    viewDelete2 = null;
  }
}
