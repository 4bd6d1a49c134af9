package com.dalvilia.chate.utils;

/**
 * Countdown callbacks.
 */
public class CountdownTimerWrapper {

    public interface CountdownListener {
        /** The time left; does nothing unless overridden. */
        default void onProgress(long value) {
            CountdownListenerDefaults.$default$onProgress(this, value);
        }
    }
}
