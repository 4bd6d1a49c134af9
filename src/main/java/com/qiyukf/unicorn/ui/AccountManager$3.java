package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.files.BaseTask;
import com.qiyukf.unicorn.httpdns.AbortableCallback;
import com.qiyukf.unicorn.prefs.UserPrefs;

import app.im.session.callback.AudioConfig;

/**
 * Background task that passes the path, the app key from UserPrefs and the caller's callback to
 * AbortableCallback.offset.
 */
final class AccountManager$3 extends BaseTask {
    final AudioConfig val$callback;
    final String val$path;
    final AccountManager outer;

    AccountManager$3(AccountManager accountManager, String x0, String path, AudioConfig audioConfig) {
        super(x0);
        this.outer = accountManager;
        this.val$path = path;
        this.val$callback = audioConfig;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        AbortableCallback.offset(this.val$path, UserPrefs.getAppKey(), this.val$callback);
        // The outcome reaches the caller only through the callback.
        return null;
    }
}
