/*
 * Connects FeedBackActivity's layout views to its fields and sends clicks on six views to its
 * onClick method. Every lookup searches the given root view, so the activity's content must
 * already be in place when the constructor runs. The unbind method reverses the binding by
 * clearing the injected fields and detaching each click listener it kept a reference to.
 */
package com.dalvilia.chate.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.baseutils.widget.GridViewForScrollView;
import com.dalvilia.chate.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * The clicked views are kept here only so unbind can remove their listeners. The three tag views
   * have no matching field in the activity.
   */
  private View backView;

  private View picView;

  private View commitView;

  private View firstTagView;

  private View secondTagView;

  private View thirdTagView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    // For clickable views, the lookup and the type cast are separate steps so the raw View can
    // also receive the listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIV' and method 'onClick'");
    target.mBackIV = Utils.castView(view, R.id.m_back_iv, "field 'mBackIV'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier click
    // from any bound view is still being dispatched. This keeps a fast double tap from calling
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mFeedbackEt = Utils.findRequiredViewAsType(source, R.id.m_feedback_et, "field 'mFeedbackEt'", EditText.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.m_mobile_et, "field 'mMobileEt'", EditText.class);
    target.mPicGv = Utils.findRequiredViewAsType(source, R.id.m_pic_gv, "field 'mPicGv'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.m_pic_iv, "field 'mPicIv' and method 'onClick'");
    target.mPicIv = Utils.castView(view, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.m_commit_tv, "field 'mCommitTv'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tag views are bound for clicks only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.first_tag, "method 'onClick'");
    firstTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_tag, "method 'onClick'");
    secondTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_tag, "method 'onClick'");
    thirdTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind fails immediately. Clearing target first drops the reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mBackIV = null;
    target.mRootLl = null;
    target.mFeedbackEt = null;
    target.mMobileEt = null;
    target.mPicGv = null;
    target.mPicIv = null;
    target.mCommitTv = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold
    // listeners that point back at the activity.
    backView.setOnClickListener(null);
    backView = null;
    picView.setOnClickListener(null);
    picView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    firstTagView.setOnClickListener(null);
    firstTagView = null;
    secondTagView.setOnClickListener(null);
    secondTagView = null;
    thirdTagView.setOnClickListener(null);
    thirdTagView = null;
  }
}
