// Stand-in for the hjq Toaster entry class: init, debug mode and show, delegating to the
// ToastUtils stand-in.
package com.hjq.toast;

import android.app.Application;

public final class Toaster {
    public static void init(Application application) {
        ToastUtils.init(application);
    }

    public static void setDebugMode(boolean debug) {
        ToastUtils.debug = debug;
    }

    public static void show(CharSequence text) {
        ToastUtils.show(text);
    }

    public static void show(int id) {
        ToastUtils.show(id);
    }
}
