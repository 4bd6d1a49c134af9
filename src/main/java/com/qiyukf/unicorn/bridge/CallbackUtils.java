/*
 * Wraps each dispatcher call in a Runnable passed to TaskRunner.execute, so dispatch happens when
 * and where TaskRunner runs it, not inline.
 */
package com.qiyukf.unicorn.bridge;

import android.content.Context;

import com.qiyukf.unicorn.core.ContextDispatcher;
import com.qiyukf.unicorn.files.TaskRunner;

import vendor.sdk.core.event.TypeDispatcher;

public class CallbackUtils {
    public static void runOnMainThread(final Context context) {
        // The anonymous Runnable holds the context reference until the task has run.
        TaskRunner.execute(new Runnable() {

            @Override
            public void run() {
                ContextDispatcher.dispatch(context);
            }

        });
    }
    public static void runWithType(final int type) {

        TaskRunner.execute(new Runnable() {

            @Override
            public void run() {
                TypeDispatcher.handle(type);
            }

        });
    }
}
