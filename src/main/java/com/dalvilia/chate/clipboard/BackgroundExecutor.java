package com.dalvilia.chate.clipboard;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs request work off the main thread.
 */
public class BackgroundExecutor {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }
}
