/*
 * Callback handed an Android Context together with a string value.
 */
package com.qiyukf.unicorn.bridge;

import android.content.Context;

public interface ContextStringCallback {
    void onContextString(Context context, String string);
}
