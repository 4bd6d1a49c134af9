/*
 * Base hook whose shouldIntercept returns false unless a subclass overrides it.
 */
package com.qiyukf.unicorn.bridge;

import android.content.Context;

public abstract class ApiResult {

    public boolean shouldIntercept(Context context, String param) {
        return false;
    }
}
