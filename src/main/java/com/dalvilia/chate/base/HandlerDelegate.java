/*
 * Contract for posting and cancelling Runnables on a Handler, with a shared main-looper Handler
 * that HandlerDelegateUtil posts to.
 */
package com.dalvilia.chate.base;

import android.os.Handler;
import android.os.Looper;

public interface HandlerDelegate {

    Handler getHandler();

    /**
     * 异步操作
     * @param r an async action
     */
    boolean post2(Runnable r) ;

    boolean postAtTime(Runnable r, long uptimeMillis) ;

    void removeCallbacks(Runnable r) ;

    boolean postDelayed(Runnable r, long delayMillis);

    /**
     * An interface field, so it is static and final and built once for all implementers.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    void removeAllCallbacks();

}
