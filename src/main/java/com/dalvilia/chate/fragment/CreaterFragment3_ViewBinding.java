/*
 * Binding class that ButterKnife finds by name for CreaterFragment3. The constructor looks up the
 * root layout, the tab strip and the pager in the given view and stores them in the fragment's
 * fields, and unbind sets the three fields back to null. unbind may run only once; a second call
 * throws IllegalStateException, which CreaterFragment3 avoids by clearing its Unbinder after use.
 */
package com.dalvilia.chate.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import com.dalvilia.chate.utils.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalvilia.chate.R;

public class CreaterFragment3_ViewBinding implements Unbinder {
  private CreaterFragment3 target;

  @UiThread
  public CreaterFragment3_ViewBinding(CreaterFragment3 target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mSlideTab = Utils.findRequiredViewAsType(source, R.id.m_slide_tab, "field 'mSlideTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreaterFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mSlideTab = null;
    target.mViewPager = null;
  }
}
