/*
 * Single-method callback that hands an Android Context to its implementer through onContextReady.
 */
package com.qiyukf.unicorn.bridge;

import android.content.Context;

public interface ContextCallback2 {
    void onContextReady(Context ctx);
}
