/*
 * Binds PrivateAssistantFragment's recycler view from the inflated layout into its field on
 * construction and clears that field on unbind.
 */
package com.dalvilia.chate.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;

public class PrivateAssistantFragment_ViewBinding implements Unbinder {
    private PrivateAssistantFragment target;

    @UiThread
    public PrivateAssistantFragment_ViewBinding(PrivateAssistantFragment target, View source) {
        this.target = target;

        target.mRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'",
                        RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivateAssistantFragment target = this.target;
        // target is nulled right after this check, so only the first unbind succeeds and any later
        // call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
