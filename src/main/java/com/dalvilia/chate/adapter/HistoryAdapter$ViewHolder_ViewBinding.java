/*
 * Fills the two text views of a HistoryAdapter.ViewHolder from an inflated history row, and later
 * clears them. The constructor fetches each TextView through Utils.findRequiredViewAsType by its
 * id. unbind nulls the holder fields and works only once.
 */
package com.dalvilia.chate.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalvilia.chate.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HistoryAdapter.ViewHolder target;

    @UiThread
    public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTimeTv = com.dalvilia.chate.utils.Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
        target.mContentTv = com.dalvilia.chate.utils.Utils.findRequiredViewAsType(source, R.id.m_content_tv, "field 'mContentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryAdapter.ViewHolder target = this.target;
        // The first call sets target to null, so any second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimeTv = null;
        target.mContentTv = null;
    }
}
