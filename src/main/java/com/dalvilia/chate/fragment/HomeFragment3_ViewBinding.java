/*
 * Looks up views in an inflated layout, stores them in HomeFragment3's fields, and sends clicks on
 * seven views to the fragment's single onViewClicked handler, which must tell them apart by the
 * view it receives. The constructor resolves each required id in the source view and casts it
 * where the fragment field has a specific type. It keeps each clickable view in a private field so
 * that unbind can later detach its listener. unbind may run once after construction: it clears the
 * fragment fields and listeners, and a second call throws.
 */
package com.dalvilia.chate.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.ChineseNumberEditText;
import com.dalvilia.chate.widget.SlideRecyclerView;

public class HomeFragment3_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, so a null value also marks the binding as already
   * cleared.
   */
  private HomeFragment3 target;

  /**
   * These view fields exist only so unbind can remove their click listeners; for more_tv and
   * m_send_iv they are the only references this binding holds.
   */
  private View recordIvView;

  private View stopAnswerView;

  private View exampleTv1View;

  private View exampleTv2View;

  private View exampleTv3View;

  private View moreTvView;

  private View sendIvView;

  @UiThread
  public HomeFragment3_ViewBinding(final HomeFragment3 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted description goes into that error message.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SlideRecyclerView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    // The lookup and the cast are split here because this view feeds both a field and the click
    // handler, and the raw view must be kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.record_iv, "field 'mRecordIv' and method 'onViewClicked'");
    target.mRecordIv = Utils.castView(view, R.id.record_iv, "field 'mRecordIv'", AppCompatImageView.class);
    recordIvView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mStartRecordTv = Utils.findRequiredViewAsType(source, R.id.start_record_tv, "field 'mStartRecordTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_stop_answer, "field 'mStopAnswer' and method 'onViewClicked'");
    target.mStopAnswer = Utils.castView(view, R.id.tv_stop_answer, "field 'mStopAnswer'", TextView.class);
    stopAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    target.exampleLayout = Utils.findRequiredViewAsType(source, R.id.example_layout, "field 'exampleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.example_tv_1, "field 'exampleTV1' and method 'onViewClicked'");
    target.exampleTV1 = Utils.castView(view, R.id.example_tv_1, "field 'exampleTV1'", TextView.class);
    exampleTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.example_tv_2, "field 'exampleTV2' and method 'onViewClicked'");
    target.exampleTV2 = Utils.castView(view, R.id.example_tv_2, "field 'exampleTV2'", TextView.class);
    exampleTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.example_tv_3, "field 'exampleTV3' and method 'onViewClicked'");
    target.exampleTV3 = Utils.castView(view, R.id.example_tv_3, "field 'exampleTV3'", TextView.class);
    exampleTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chatTitle = Utils.findRequiredViewAsType(source, R.id.chat_title, "field 'chatTitle'", TextView.class);
    // more_tv and m_send_iv are bound only for clicks; no fragment field is assigned for them.
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'onViewClicked'");
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_send_iv, "method 'onViewClicked'");
    sendIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment3 target = this.target;
    // The null check makes a repeated unbind fail immediately instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so the binding counts as cleared even if a later step throws.
    this.target = null;

    target.mNestedScrollView = null;
    target.mRecyclerView = null;
    target.mInputEt = null;
    target.mRecordIv = null;
    target.mStartRecordTv = null;
    target.mStopAnswer = null;
    target.mTipTv = null;
    target.exampleLayout = null;
    target.exampleTV1 = null;
    target.exampleTV2 = null;
    target.exampleTV3 = null;
    target.chatTitle = null;

    // Removing each listener drops the views' references to the anonymous listeners, which capture
    // the fragment; the stored view is then released.
    recordIvView.setOnClickListener(null);
    recordIvView = null;
    stopAnswerView.setOnClickListener(null);
    stopAnswerView = null;
    exampleTv1View.setOnClickListener(null);
    exampleTv1View = null;
    exampleTv2View.setOnClickListener(null);
    exampleTv2View = null;
    exampleTv3View.setOnClickListener(null);
    exampleTv3View = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    sendIvView.setOnClickListener(null);
    sendIvView = null;
  }
}
