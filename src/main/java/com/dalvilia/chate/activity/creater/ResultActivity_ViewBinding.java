/*
 * Connects ResultActivity to its layout: the constructor binds the result TextView into the
 * activity and wires both the back and copy buttons to the same onViewClicked, which tells them
 * apart by view id. unbind can run only once; it nulls the activity field, removes both button
 * listeners and forgets the views.
 */
package com.dalvilia.chate.activity.creater;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;

public class ResultActivity_ViewBinding implements Unbinder {
    private ResultActivity target;

    /**
     * Kept so unbind can remove the listeners, which hold a reference to the activity.
     */
    private View viewBack;
    private View viewCopy;

    @UiThread
    public ResultActivity_ViewBinding(ResultActivity target) {
        // Searches the window's decor view, so result_tv, back_btn and copy_btn must all be in the
        // current layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResultActivity_ViewBinding(final ResultActivity target, View source) {
        this.target = target;

        target.mResultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'mResultTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Reuses the same local variable for the second button; viewBack was saved first, so the
        // first view is not lost.
        view = Utils.findRequiredView(source, R.id.copy_btn, "method 'onViewClicked'");
        viewCopy = view;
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
        ResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call reach the IllegalStateException.
        this.target = null;

        target.mResultTv = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;

    }
}
