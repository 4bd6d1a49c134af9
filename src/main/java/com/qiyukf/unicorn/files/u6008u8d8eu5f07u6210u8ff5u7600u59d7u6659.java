package com.qiyukf.unicorn.files;

import android.content.Context;

/**
 * Screen init that fragments call on create and on a configuration change: keeps the application
 * context, as ScreenUtils.init does (ScreenUtils is not in the build yet).
 */
public final class u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659 {
    static Context appContext;

    public static void 鼾觛项塘灅荩钭蘸烞愯堣(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
