package app.im.session.net.connection.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on one looper thread.
 */
public final class TaskExecutor {
    private final Handler handler;

    public TaskExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    /**
     * Whether the caller already runs on this executor's thread.
     */
    public boolean isReady() {
        return Looper.myLooper() == handler.getLooper();
    }

    public TaskExecutor copy() {
        return new TaskExecutor(handler.getLooper());
    }

    public void execute(Runnable task) {
        handler.post(task);
    }
}
