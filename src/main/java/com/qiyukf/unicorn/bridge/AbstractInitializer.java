/*
 * Abstract hook that subclasses implement to run setup given a context, key and SelectableItem.
 */
package com.qiyukf.unicorn.bridge;

import android.content.Context;

public abstract class AbstractInitializer {
    public abstract void onInit(Context context, String key, SelectableItem listeners);
}
