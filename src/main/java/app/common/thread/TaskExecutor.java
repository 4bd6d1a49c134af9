package app.common.thread;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread for blocking work (push calls, picture decoding), reached through its handler.
 */
public final class TaskExecutor {

    private static volatile TaskExecutor instance;

    private final Handler handler;

    private TaskExecutor() {
        HandlerThread thread = new HandlerThread("push-task");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }
}
