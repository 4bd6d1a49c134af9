package com.qiyukf.unicorn.files;

import android.app.Activity;

/** Hands a fragment's permission result on to the module's permission helper. */
public final class u6614u5349_2 {
    public static void 孎鉆衚攏藽讶(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.handlePermissionResult(activity, requestCode, permissions, grantResults);
    }
}
