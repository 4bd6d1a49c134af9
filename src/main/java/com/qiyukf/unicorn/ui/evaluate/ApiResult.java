package com.qiyukf.unicorn.ui.evaluate;

import android.view.View;

/** Told of the service menu's rating entry once it is drawn (it starts disabled), with its action. */
public interface ApiResult {
    void onViewBound(View view, String actionId);
}
