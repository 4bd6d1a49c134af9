/*
 * Starts an AsyncTask with execute() on API level 10 or lower, and otherwise on AsyncTask's shared
 * thread pool so tasks run concurrently.
 */
package com.qiyukf.unicorn.files;

import android.os.AsyncTask;
import android.os.Build;

public final class AsyncTaskUtils {

    public static <Params, Progress, Result> void executeTask(
        final AsyncTask<Params, Progress, Result> asyncTask, final Params... params) {

        if (Build.VERSION.SDK_INT <= 10) {
            asyncTask.execute(params);
        } else {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        }
    }
}
