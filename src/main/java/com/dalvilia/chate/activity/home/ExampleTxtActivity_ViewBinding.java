/*
 * Wires ExampleTxtActivity's views and back-button click through Butterknife's Unbinder contract.
 * The constructors fill the activity's view fields from the given root, by default the window's
 * decor view, and attach a click listener to the back button that forwards to onClick. unbind
 * reverses this by nulling the same fields and detaching the listener.
 */
package com.dalvilia.chate.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import com.dalvilia.chate.utils.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalvilia.chate.R;

public class ExampleTxtActivity_ViewBinding implements Unbinder {
  private ExampleTxtActivity target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View backView;

  @UiThread
  public ExampleTxtActivity_ViewBinding(ExampleTxtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExampleTxtActivity_ViewBinding(final ExampleTxtActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.tabLayout = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeated taps before doClick forwards to the activity.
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
    ExampleTxtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails at the check above
    // instead of running twice.
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.tabLayout = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
