/*
 * Connects HomeActivity to its layout. The constructor looks up each required view under the
 * source view and stores it in the activity's fields. It then attaches debounced click listeners
 * to the four tab containers, all forwarding to onViewClicked, and keeps those containers so
 * unbind can detach the listeners. unbind nulls the activity's fields and throws if called a
 * second time.
 */
package com.dalvilia.chate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already released.
     */
    private HomeActivity target;

    /**
     * These four references are kept only so unbind can remove their click listeners.
     */
    private View homeTabView;
    private View createrTabView;
    private View assistantTabView;
    private View mineTabView;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Uses the window's decor view as the root to search, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        // Reused in turn for each of the four tab containers.
        View view;
        // Each call passes the id, a label naming the target field and the expected class, and
        // assigns the result straight into the activity's package-visible field.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mHomeIv = Utils.findRequiredViewAsType(source, R.id.m_home_iv, "field 'mHomeIv'", ImageView.class);
        target.mHomeTv = Utils.findRequiredViewAsType(source, R.id.m_home_tv, "field 'mHomeTv'", TextView.class);
        target.mCreaterIv = Utils.findRequiredViewAsType(source, R.id.m_creater_iv, "field 'mCreaterIv'", ImageView.class);
        target.mCreaterTv = Utils.findRequiredViewAsType(source, R.id.m_creater_tv, "field 'mCreaterTv'", TextView.class);
        target.mToolIv = Utils.findRequiredViewAsType(source, R.id.m_tool_iv, "field 'mToolIv'", ImageView.class);
        target.mToolTv = Utils.findRequiredViewAsType(source, R.id.m_tool_tv, "field 'mToolTv'", TextView.class);
        target.mMineIv = Utils.findRequiredViewAsType(source, R.id.m_mine_iv, "field 'mMineIv'", ImageView.class);
        target.mMineTv = Utils.findRequiredViewAsType(source, R.id.m_mine_tv, "field 'mMineTv'", TextView.class);
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.m_home_ll, "method 'onViewClicked'");
        homeTabView = view;
        // All four listeners call the same onViewClicked, which tells tabs apart by the clicked
        // view's id; the debouncing listener skips rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_creater_ll, "method 'onViewClicked'");
        createrTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.private_assistant_ll, "method 'onViewClicked'");
        assistantTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_mine_ll, "method 'onViewClicked'");
        mineTabView = view;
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
        // Copied to a local before the field is cleared, so a second call sees null and throws
        // while this call can still reset the fields.
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mHomeIv = null;
        target.mHomeTv = null;
        target.mCreaterIv = null;
        target.mCreaterTv = null;
        target.mToolIv = null;
        target.mToolTv = null;
        target.mMineIv = null;
        target.mMineTv = null;
        target.mRootLl = null;
        target.mBottomLl = null;

        // Listeners are removed before the references are dropped, so the tab views stop holding
        // listeners that reference the activity.
        homeTabView.setOnClickListener(null);
        homeTabView = null;
        createrTabView.setOnClickListener(null);
        createrTabView = null;
        assistantTabView.setOnClickListener(null);
        assistantTabView = null;
        mineTabView.setOnClickListener(null);
        mineTabView = null;
    }
}
