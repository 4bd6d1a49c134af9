/*
 * Binds AICreateActivity's views. The constructor looks up each view by id in the source view and
 * stores it in the matching field, then attaches click listeners to the four buttons that forward
 * to onViewClicked. The clickable views are kept so unbind can detach their listeners later;
 * unbind nulls every field and may run only once.
 */
package com.dalvilia.chate.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.ChineseNumberEditText;

public class AICreateActivity_ViewBinding implements Unbinder {
  private AICreateActivity target;

  private View viewBackIv;

  private View viewDeleteLl;

  private View viewCreateTv;

  private View viewCopyTv;

  @UiThread
  public AICreateActivity_ViewBinding(AICreateActivity target) {
    // With no source view given, lookup starts from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AICreateActivity_ViewBinding(final AICreateActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete, create and copy buttons are wired the same way, and all of them share the single
    // switch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
    viewDeleteLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    viewCreateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    viewCopyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AICreateActivity target = this.target;
    // A second unbind fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mCreateLl = null;
    target.mResultTv = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewDeleteLl.setOnClickListener(null);
    viewDeleteLl = null;
    viewCreateTv.setOnClickListener(null);
    viewCreateTv = null;
    viewCopyTv.setOnClickListener(null);
    viewCopyTv = null;
  }
}
