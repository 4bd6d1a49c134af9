/*
 * Binds PrivateAssistantFragment2's views: the constructor looks up the tab strip and pager in the
 * inflated view by id and writes them into the fragment's fields, and unbind releases them.
 */
package com.dalvilia.chate.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import com.dalvilia.chate.utils.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalvilia.chate.R;

public class PrivateAssistantFragment2_ViewBinding implements Unbinder {
    private PrivateAssistantFragment2 target;

    @UiThread
    public PrivateAssistantFragment2_ViewBinding(PrivateAssistantFragment2 target, View source) {
        this.target = target;

        target.mSlideTab =
                Utils.findRequiredViewAsType(source, R.id.m_slide_tab, "field 'mSlideTab'",
                        SlidingTabLayout.class);
        target.mViewPager =
                Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'",
                        ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivateAssistantFragment2 target = this.target;
        // target doubles as the bound flag, so a second unbind throws; nulling the fields stops
        // the fragment from holding its views.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlideTab = null;
        target.mViewPager = null;
    }
}
