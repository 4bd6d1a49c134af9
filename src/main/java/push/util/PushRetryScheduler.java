/*
 * Polls the Xiaomi push client for its registration id on the main thread and reports it to push
 * channel 5. The single instance lives in SchedulerHolder; start records the time and posts the
 * task, which re-posts itself every 250 ms while running is true, and stop clears the flag and
 * retry count so the loop ends at its next tick.
 */
package push.util;

import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;

import app.im.session.AppContextHolder;
import app.im.session.AppLog.DebugLog;
import app.im.session.push.mixsuggest.PushDispatcher;

public final class PushRetryScheduler {

    private int retryCount = 0;
    private boolean running = false;
    private long lastAttemptTime = 0;

    private Runnable retryTask = new Runnable() {
        @Override
        public final void run() {
            if (running) {
                // 如果积累时间超过5秒，则尝试获取一遍regid
                if ((System.currentTimeMillis() - lastAttemptTime) > 5 * 1000) {
                    DebugLog.log();
                    String regId = MiPushClient.getRegId(AppContextHolder.getContext());
                    if (!TextUtils.isEmpty(regId)) {
                        PushDispatcher.channel(5).send(regId);
                    } else {
                        if (retryCount < 3) {
                            retryCount++;
                            lastAttemptTime = System.currentTimeMillis();
                        } else {
                            PushDispatcher.channel(5).send(null);
                        }
                    }
                }
            }
            // Rechecking running after the work lets a stop during this tick end the loop.
            if (running) {
                app.im.session.thread.Handlers.MainHandler.getHandler(AppContextHolder.getContext())
                        .postDelayed(this, 250L);
            }
        }
    };

    public final void stop() {
        DebugLog.log();
        // Clearing retryCount gives a later start a fresh three attempts.
        retryCount = 0;
        running = false;
    }

    public final void start() {
        DebugLog.log();
        lastAttemptTime = System.currentTimeMillis();
        running = true;
        app.im.session.thread.Handlers.MainHandler.getHandler(AppContextHolder.getContext())
                .postDelayed(retryTask, 250L);
    }

    private PushRetryScheduler() {
    }

    /**
     * The holder class creates the instance only when it is first read.
     */
    public static final class SchedulerHolder {
        public static final PushRetryScheduler instance = new PushRetryScheduler();
    }
}
