package com.dalvilia.chate.callback;

import com.dalvilia.chate.BackHandler;

/**
 * BackHandler.RequestCallback under the name some callers import, where an error is a retry.
 */
public interface RequestCallback extends BackHandler.RequestCallback {
    @Override
    default void onError(String code, String message) {
        onRetry(code, message);
    }

    default void onRetry(String code, String message) {
        ErrorHandler.handleError(this, code, message);
    }
}
