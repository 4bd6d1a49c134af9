// Stand-in for com.hjq.permissions.IPermissionInterceptor (hjq XXPermissions): sees a request's
// outcome before the callback does; by default hands it on.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
    default void grantedPermissions(Activity activity, List<String> allPermissions, List<String> granted,
                                    boolean allGranted, OnPermissionCallback callback) {
        if (callback != null) callback.onGranted(granted, allGranted);
    }

    default void deniedPermissions(Activity activity, List<String> allPermissions, List<String> denied,
                                   boolean doNotAskAgain, OnPermissionCallback callback) {
        if (callback != null) callback.onDenied(denied, doNotAskAgain);
    }
}
