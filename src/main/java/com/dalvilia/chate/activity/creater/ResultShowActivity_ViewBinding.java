/*
 * Looks up the ResultShowActivity view fields under a root view and routes taps on the back and
 * copy views to the activity's onViewClicked. unbind reverses all of it. The one-argument
 * constructor uses the window's decor view as that root. Each binding can be unbound once: a
 * second call finds target already null and throws.
 */
package com.dalvilia.chate.activity.creater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvilia.baseutils.widget.GradientView;
import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.StreamEditText;

public class ResultShowActivity_ViewBinding implements Unbinder {
  private ResultShowActivity target;

  /**
   * Kept here because unbind nulls the activity's fields, and this reference is still needed
   * afterwards to remove the click listener.
   */
  private View backView;

  private View copyView;

  @UiThread
  public ResultShowActivity_ViewBinding(ResultShowActivity target) {
    // Ids are searched under the decor view, so the layout holding them must already be in this
    // window when the binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultShowActivity_ViewBinding(final ResultShowActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    // One lookup serves both uses: the same view is cast into mBackIV and given the click
    // listener, as the description string says.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIV' and method 'onViewClicked'");
    target.mBackIV = Utils.溌錌婳儷藔堫滷鯺钠繰霐冔(view, R.id.m_back_iv, "field 'mBackIV'", ImageView.class);
    backView = view;
    // Both listeners in this class pass the tapped view to the same target.onViewClicked, so that
    // method gets the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mResultTv = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.m_result_tv, "field 'mResultTv'", StreamEditText.class);
    target.mRightTv = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    target.mSizeTv = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.result_size_tv, "field 'mSizeTv'", TextView.class);
    target.mNestedScrollView = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mLottieAnimationView = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.m_copy, "field 'mCopyTv' and method 'onViewClicked'");
    target.mCopyTv = Utils.溌錌婳儷藔堫滷鯺钠繰霐冔(view, R.id.m_copy, "field 'mCopyTv'", GradientView.class);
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
    ResultShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the guard above fire on any later unbind call.
    this.target = null;

    target.mRootLl = null;
    target.mBackIV = null;
    target.mTitleTv = null;
    target.mResultTv = null;
    target.mRightTv = null;
    target.mSizeTv = null;
    target.mNestedScrollView = null;
    target.mLottieAnimationView = null;
    target.mCopyTv = null;

    // The anonymous listeners capture the final target parameter, so removing them stops these
    // views from holding the activity.
    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
