/*
 * Holds a no-op default for the countdown listener's progress callback.
 */
package com.dalvilia.chate.utils;

public final class CountdownListenerDefaults {
    public static void $default$onProgress(CountdownTimerWrapper.CountdownListener thiz, long value) {
    }
}
