/*
 * Single-method callback that hands an Activity to the implementer.
 */
package com.qiyukf.unicorn.model;

import android.app.Activity;

public interface SessionCallback {
    void handleActivity(Activity activity);
}
