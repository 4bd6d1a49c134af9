/*
 * No-op defaults for the permission listener's denied, granted and app-settings callbacks; each
 * takes the listener itself as first argument and does nothing.
 */
package com.dalvilia.chate.utils;

import java.util.List;

public final class PermissionListenerDefaults {
    public static void $default$onDenied(PermissionUtils.OnPermissionListener thiz, List deniedList, boolean isAlwaysDenied) {
    }

    public static void $default$onGranted(PermissionUtils.OnPermissionListener thiz, List permissionsGranted, boolean isAll) {
    }

    public static void $default$toAppSetting(PermissionUtils.OnPermissionListener thiz, int requestCode) {
    }
}
