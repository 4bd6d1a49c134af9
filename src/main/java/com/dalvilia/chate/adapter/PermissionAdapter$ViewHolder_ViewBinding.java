/*
 * Fills the permission-name and tip text views of a PermissionAdapter.ViewHolder from an inflated
 * permission row, and later clears them. The constructor fetches each TextView through
 * Utils.findRequiredViewAsType by its id. unbind nulls both holder fields and throws if it is
 * called a second time.
 */
package com.dalvilia.chate.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalvilia.chate.R;

public class PermissionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PermissionAdapter.ViewHolder target;

    @UiThread
    public PermissionAdapter$ViewHolder_ViewBinding(PermissionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mPermissionTv = com.dalvilia.chate.utils.Utils.findRequiredViewAsType(source, R.id.m_permission_tv, "field 'mPermissionTv'", TextView.class);
        target.mTipTv = com.dalvilia.chate.utils.Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionAdapter.ViewHolder target = this.target;
        // The target is nulled on the first unbind, so a repeated unbind reaches this check and
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPermissionTv = null;
        target.mTipTv = null;
    }
}
