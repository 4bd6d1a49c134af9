/*
 * Static bodies for HandlerDelegate methods, all running on the shared main-looper Handler;
 * postAtTime tags each post with the delegate as token so removeAllCallbacks can drop one
 * delegate's pending work together.
 */
package com.dalvilia.chate.base;

import android.os.Handler;
import android.os.SystemClock;

public final class HandlerDelegateUtil {

    public static Handler getHandler(HandlerDelegate delegate) {
        return HandlerDelegate.mainHandler;
    }

    /**
     * 异步操作
     * @param r an async action
     */
    public static boolean post(HandlerDelegate delegate, Runnable r) {
        // Routes through the delegate's own postDelayed with zero delay rather than posting
        // directly.
        return delegate.postDelayed(r, 0L);
    }

    public static boolean postDelayed(HandlerDelegate delegate, Runnable r, long delayMillis) {
        // Negative delays are clamped, so a delay of -500 schedules at the current uptime instead
        // of in the past.
        if (delayMillis < 0) {
            delayMillis = 0;
        }

        // Handler.postAtTime uses the uptimeMillis clock base, so the delay is added to the
        // current uptime.
        return delegate.postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    public static void removeCallbacks(HandlerDelegate delegate, Runnable r) {
        // Matches r on the main handler whatever token it was posted with.
        HandlerDelegate.mainHandler.removeCallbacks(r);
    }

    public static void removeAllCallbacks(HandlerDelegate delegate) {
        // Clears callbacks and messages whose token is this delegate, as set by postAtTime below.
        HandlerDelegate.mainHandler.removeCallbacksAndMessages(delegate);
    }

    public static boolean postAtTime(HandlerDelegate delegate, Runnable r, long uptimeMillis) {
        return HandlerDelegate.mainHandler.postAtTime(r,delegate,uptimeMillis);
    }

}
