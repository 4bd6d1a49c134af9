/*
 * Binds UnregisterActivity's views and click handlers by hand. The constructors look up required
 * views by id, store them in the activity's fields, and route back and confirm clicks to
 * onViewClicked through debouncing listeners. unbind reverses all of this and may run only once
 * per binding.
 */
package com.dalvilia.chate.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;

public class UnregisterActivity_ViewBinding implements Unbinder {
    private UnregisterActivity target;

    /**
     * Kept so unbind can detach the listeners set on these views.
     */
    private View backView;
    private View confirmView;

    @UiThread
    public UnregisterActivity_ViewBinding(UnregisterActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnregisterActivity_ViewBinding(final UnregisterActivity target, View source) {
        this.target = target;

        View view;
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
              target.wv = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'wv'",  WebView.class);

        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener filters rapid repeated taps before onViewClicked is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        confirmView = view;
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
        UnregisterActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.wv = null;

        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
