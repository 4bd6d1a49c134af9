// Stand-in for the BaseRecyclerViewAdapterHelper item click listener under the names the app uses.
package com.chad.library.u5a61u9509u7aa6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u714bu6268u561bu8213u77c5;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258 {
    /** onItemClick(adapter, view, position). */
    void 鼾觛项塘灅荩钭蘸烞愯堣(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
