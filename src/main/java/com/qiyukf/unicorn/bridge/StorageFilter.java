package com.qiyukf.unicorn.bridge;

import android.content.Context;

/**
 * The host's answer to the module's permission check: handed the context, it takes over.
 */
public interface StorageFilter {
    void onContextReady(Context context);
}
