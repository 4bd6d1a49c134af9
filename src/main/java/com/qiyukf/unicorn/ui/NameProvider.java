/*
 * Supplies a name that is resolved from an Android Context.
 */
package com.qiyukf.unicorn.ui;

import android.content.Context;

public interface NameProvider {
    String getName(Context context);
}
