package com.qiyukf.unicorn.files;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the module's deferred work later on the main thread, in the order it was handed in.
 */
public final class TaskRunner {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        handler.post(task);
    }
}
