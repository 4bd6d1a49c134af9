/*
 * Fills the icon and name views of an OptionAdapter.ViewHolder from an inflated option cell, and
 * later releases them. The constructor fetches the ImageView and the TextView through
 * Utils.findRequiredViewAsType by their ids. unbind nulls both holder fields and may be called
 * only once.
 */
package com.dalvilia.chate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalvilia.chate.R;

public class OptionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OptionAdapter.ViewHolder target;

    @UiThread
    public OptionAdapter$ViewHolder_ViewBinding(OptionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mPicIv = com.dalvilia.chate.utils.Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
        target.mNameTv = com.dalvilia.chate.utils.Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionAdapter.ViewHolder target = this.target;
        // The first unbind already set target to null, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPicIv = null;
        target.mNameTv = null;
    }
}
