package com.dalvilia.chate.utils;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Permission checks.
 */
public class PermissionUtils {

    /** True when the permission is granted; all-files access is asked of the system on Android 11 and later. */
    public static boolean checkPermission(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // the app-op that Environment.isExternalStorageManager() reads for the app's own storage
                AppOpsManager ops = context.getSystemService(AppOpsManager.class);
                return ops.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                        context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            }
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The outcome of a permission request; each callback does nothing unless overridden. */
    public interface OnPermissionListener {
        default void onGranted(List permissionsGranted, boolean isAll) {
            PermissionListenerDefaults.$default$onGranted(this, permissionsGranted, isAll);
        }

        default void onDenied(List deniedList, boolean isAlwaysDenied) {
            PermissionListenerDefaults.$default$onDenied(this, deniedList, isAlwaysDenied);
        }

        default void toAppSetting(int requestCode) {
            PermissionListenerDefaults.$default$toAppSetting(this, requestCode);
        }
    }
}
