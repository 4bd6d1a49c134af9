// Stand-in for com.hjq.permissions.OnPermissionCallback (hjq XXPermissions): the outcome of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
