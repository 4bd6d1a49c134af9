package com.dalvilia.chate.clipboard;

import android.content.Context;

import com.dalvilia.chate.BaseApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's context, for helpers called without one, and a background thread for start-up work.
 */
public class AppContextHolder {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static Context getContext() {
        return BaseApplication.context;
    }

    /** Runs the tasks one after another, in order, off the main thread. */
    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void post(Runnable task) {
        execute(task);
    }
}
