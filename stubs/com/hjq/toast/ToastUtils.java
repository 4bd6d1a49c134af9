// Stand-in for com.hjq.toast.ToastUtils (hjq Toaster): shows short toasts on the main thread with
// the context given to init. Only the members the app calls.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    static boolean debug;

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        if (application == null || text == null) return;
        Runnable r = () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    public static void show(int stringId) {
        if (application != null) show(application.getString(stringId));
    }
}
