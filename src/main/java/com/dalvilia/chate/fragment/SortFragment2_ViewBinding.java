/*
 * Binds SortFragment2's grid RecyclerView from the inflated view into mSortRv on construction and
 * nulls that field on unbind.
 */
package com.dalvilia.chate.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;

public class SortFragment2_ViewBinding implements Unbinder {
    private SortFragment2 target;

    @UiThread
    public SortFragment2_ViewBinding(SortFragment2 target, View source) {
        this.target = target;

        target.mSortRv =
                Utils.findRequiredViewAsType(source, R.id.m_sort_rv, "field 'mSortRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SortFragment2 target = this.target;
        // Nulling target right after this check makes any later unbind throw.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSortRv = null;
    }
}
