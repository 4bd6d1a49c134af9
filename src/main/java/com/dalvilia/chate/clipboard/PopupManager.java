package com.dalvilia.chate.clipboard;

import android.app.Activity;

import com.dalvilia.chate.utils.Utils;

import java.lang.ref.WeakReference;

/**
 * The popups of the home screen: it is attached to the screen, shows what is waiting there, and
 * welcomes a user who signed in for the first time.
 */
public class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();
    private WeakReference<Activity> host = new WeakReference<>(null);
    private String pending;

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        host = new WeakReference<>(activity);
    }

    /** Shows the waiting popup, if any, on the activity. */
    public void show(Activity activity) {
        if (pending != null && !activity.isFinishing()) {
            Utils.showTip(activity, pending, "取消", "知道了", null);
            pending = null;
        }
    }

    /** The first sign-in's welcome: shown now on the attached screen, else when one shows. */
    public void setKind(Activity activity) {
        pending = "欢迎加入，新用户可免费体验全部写作工具";
        show(host.get() != null ? host.get() : activity);
    }
}
