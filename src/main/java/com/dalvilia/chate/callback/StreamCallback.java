package com.dalvilia.chate.callback;

import okhttp3.sse.EventSource;

/**
 * Events of the assistant chat stream: each event's data (onRetry, named as the callers name it),
 * a failed stream (onError) and its end (onStop).
 */
public interface StreamCallback {
    default void onRetry(EventSource eventSource, String httpStatus, String exceptionMessage, String responseStr) {
    }

    default void onError() {
    }

    void onStop();
}
