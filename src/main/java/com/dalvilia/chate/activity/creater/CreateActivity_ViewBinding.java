/*
 * Binds CreateActivity's view fields and click handler in the ButterKnife style: the constructor
 * looks up each view by id under a root view, assigns it to the activity, and wires four clickable
 * views to onViewClicked. The one-argument constructor uses the window's decor view as the root,
 * so the activity's content view must already be set. unbind reverses this, clearing the
 * activity's view fields and the click listeners, and can run only once.
 */
package com.dalvilia.chate.activity.creater;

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
import com.dalvilia.chate.widget.StreamEditText;

public class CreateActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings were already released.
     */
    private CreateActivity target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    private View backView;
    private View deleteView;
    private View createView;
    private View copyView;

    @UiThread
    public CreateActivity_ViewBinding(CreateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateActivity_ViewBinding(final CreateActivity target, View source) {
        this.target = target;

        // Each lookup passes the view id, a string naming the target field, and the expected
        // class, and the result is stored straight into the activity's field.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
        target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
        target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", StreamEditText.class);
        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
        target.mResultSizeTv = Utils.findRequiredViewAsType(source, R.id.result_size_tv, "field 'mResultSizeTv'", TextView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on the main thread, so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
        createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and nulled first, so a second call throws
        // IllegalStateException.
        CreateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSizeTv = null;
        target.mInputEt = null;
        target.mCreateLl = null;
        target.mResultTv = null;
        target.mTipTv = null;
        target.mResultSizeTv = null;
        target.mNestedScrollView = null;

        // Removing the listeners drops the references each anonymous listener holds to the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        createView.setOnClickListener(null);
        createView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
