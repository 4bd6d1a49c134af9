/*
 * Connects an OriginalActivity to the views of its layout. The constructor looks up each required
 * view by resource id and stores it in the activity's fields. It also wires five views to the
 * activity's single onViewClicked(View) handler, and unbind() later reverses all of this. All five
 * clickable views are also kept here so their listeners can be removed, since the back, delete, AI
 * and copy views have no field on the activity. The constructor must run first, and unbind() may
 * run only once.
 */
package com.dalvilia.chate.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.ChineseNumberEditText;

public class OriginalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is how unbind() detects a second
   * call.
   */
  private OriginalActivity target;

  /**
   * Kept only so unbind() can detach the listener; the same object is also stored, cast, in
   * target.mHignOriginalLl.
   */
  private View hignOriginalView;

  private View aiOriginalView;

  private View copyView;

  private View deleteView;

  private View backView;

  @UiThread
  public OriginalActivity_ViewBinding(OriginalActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the activity's content has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginalActivity_ViewBinding(final OriginalActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    target.mOriginalityTv = Utils.findRequiredViewAsType(source, R.id.m_originality_tv, "field 'mOriginalityTv'", TextView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", TextView.class);
    target.mCompareTv = Utils.findRequiredViewAsType(source, R.id.m_compare_tv, "field 'mCompareTv'", TextView.class);
    // The quoted text names the field and method this view serves. The view is found once as a
    // plain View, then cast to FrameLayout for the field, while the uncast reference keeps the
    // listener.
    view = Utils.findRequiredView(source, R.id.m_hign_original_ll, "field 'mHignOriginalLl' and method 'onViewClicked'");
    target.mHignOriginalLl = Utils.castView(view, R.id.m_hign_original_ll, "field 'mHignOriginalLl'", FrameLayout.class);
    hignOriginalView = view;
    // Butter Knife's debouncing listener drops a click that arrives while another is still being
    // dispatched, so a quick double tap reaches onViewClicked once. Each handler passes the tapped
    // view so the activity can tell the five apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_ai_original_tv, "method 'onViewClicked'");
    aiOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    copyView = view;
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
    OriginalActivity target = this.target;
    // A second unbind() fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if a step below
    // throws.
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mBottomLl = null;
    target.mOriginalityTv = null;
    target.mResultTv = null;
    target.mCompareTv = null;
    target.mHignOriginalLl = null;
    target.mTipTv = null;

    // Each anonymous listener holds the activity as target, so listeners are removed to stop the
    // views from keeping the activity reachable.
    hignOriginalView.setOnClickListener(null);
    hignOriginalView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    aiOriginalView.setOnClickListener(null);
    aiOriginalView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
