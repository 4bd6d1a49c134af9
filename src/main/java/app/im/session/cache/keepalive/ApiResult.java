/*
 * Runs keepAlive() after a delay on a handler from AbortableCallback; start schedules the run and
 * stop cancels everything still pending on that handler.
 */
package app.im.session.cache.keepalive;

import android.os.Handler;

import app.im.session.core.thread.AbortableCallback;

abstract class ApiResult extends AckRequest {

    private Runnable delayedTask = new Runnable() {
        @Override
        public final void run() {
            keepAlive();
        }
    };
    private Handler keepAliveHandler;

    @Override
    protected final synchronized void stop() {
        if (keepAliveHandler != null) {
            // A null token removes all pending callbacks and messages, including every queued
            // delayedTask.
            keepAliveHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected final synchronized void start(long delayMillis) {
        if (keepAliveHandler == null) {
            keepAliveHandler = AbortableCallback.getInstance().newHandler("Keep-Alive-Room");
        }

        // Each start posts another run, so repeated starts without stop can queue several.
        keepAliveHandler.postDelayed(delayedTask, delayMillis);
    }

}
