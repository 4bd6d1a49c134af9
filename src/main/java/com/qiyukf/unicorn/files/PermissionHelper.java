package com.qiyukf.unicorn.files;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Asks the system for permissions: granted goes to onFinish, refused to onStart.
 */
public final class PermissionHelper {
    private static final int REQUEST_CODE = 0x7e1;
    private static AbortableCallback pending;
    private final Activity activity;
    private String[] permissions;
    private AbortableCallback callback;

    public abstract static class AbortableCallback {
        public abstract void onStart();

        public abstract void onFinish();
    }

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper getInstance(Activity activity) {
        return new PermissionHelper(activity);
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public PermissionHelper create(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionHelper request(AbortableCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        if (hasPermissions(activity, permissions)) {
            callback.onFinish();
            return;
        }
        pending = callback;
        activity.requestPermissions(permissions, REQUEST_CODE);
    }

    public static void handlePermissionResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        AbortableCallback callback = pending;
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        pending = null;
        if (grantResults.length == 0) {
            callback.onStart();
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.onStart();
                return;
            }
        }
        callback.onFinish();
    }
}
