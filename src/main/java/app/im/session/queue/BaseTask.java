package app.im.session.queue;

import android.os.Handler;
import android.os.Looper;

/**
 * The queue the conversation's work runs on: the main thread, where the core hands on what the
 * link delivers.
 */
public final class BaseTask {
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        main.post(task);
    }
}
