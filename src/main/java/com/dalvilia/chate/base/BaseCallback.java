package com.dalvilia.chate.base;

import android.os.Handler;
import android.os.SystemClock;

/**
 * A HandlerDelegate whose work runs on the shared main handler, keyed by the implementer so that
 * removeAllCallbacks drops only its own runnables. postAtTime takes a delay, as its callers use
 * it.
 */
public interface BaseCallback extends HandlerDelegate {

    @Override
    default Handler getHandler() {
        return HandlerDelegateUtil.getHandler(this);
    }

    @Override
    default boolean post2(Runnable r) {
        return postAtTime(r, 0);
    }

    @Override
    default boolean postAtTime(Runnable r, long delayMillis) {
        return HandlerDelegateUtil.postAtTime(this, r, SystemClock.uptimeMillis() + Math.max(delayMillis, 0));
    }

    @Override
    default void removeCallbacks(Runnable r) {
        HandlerDelegateUtil.removeCallbacks(this, r);
    }

    @Override
    default boolean postDelayed(Runnable r, long delayMillis) {
        return postAtTime(r, delayMillis);
    }

    @Override
    default void removeAllCallbacks() {
        HandlerDelegateUtil.removeAllCallbacks(this);
    }
}
