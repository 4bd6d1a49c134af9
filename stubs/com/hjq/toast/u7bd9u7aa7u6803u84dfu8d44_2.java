// Stand-in for the hjq Toaster entry class under the name the app calls it by: init, debug mode
// and show, delegating to the ToastUtils stand-in.
package com.hjq.toast;

import android.app.Application;

public final class u7bd9u7aa7u6803u84dfu8d44_2 {
    /** init(application). */
    public static void 虀護肥箴悽(Application application) {
        ToastUtils.init(application);
    }

    /** setDebugMode(debug). */
    public static void 岽牕给枍酤(boolean debug) {
        ToastUtils.debug = debug;
    }

    /** show(text). */
    public static void 嬟鐦揬旻膐鍘穣村饣山忍(CharSequence text) {
        ToastUtils.show(text);
    }

    /** show(string resource). */
    public static void 蜘隃罡執叐伍礎犙鐼刞辡螋(int id) {
        ToastUtils.show(id);
    }
}
