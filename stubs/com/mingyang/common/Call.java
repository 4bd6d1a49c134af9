// Stand-in for com.mingyang.common.Call (the maker's device registration SDK). Its server and the
// device's OAID service are not reachable here: a registration is kept as the last one made, and
// the OAID asked for is empty.
package com.mingyang.common;

import android.content.Context;

import com.mingyang.common.params.BaseParams;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public class Call {
    private static final Call INSTANCE = new Call();
    String product;
    BaseParams params;

    public static Call getInstance() {
        return INSTANCE;
    }

    public void request(String product, BaseParams params) {
        this.product = product;
        this.params = params;
    }

    public void fetchOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid("");
    }
}
