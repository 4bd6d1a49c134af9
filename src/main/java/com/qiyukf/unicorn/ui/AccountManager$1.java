package com.qiyukf.unicorn.ui;

import app.im.session.callback.AudioConfig;

/**
 * Callback whose success, failure and exception outcomes are all ignored.
 */
final class AccountManager$1 implements AudioConfig<Void> {
    final AccountManager outer;

    AccountManager$1(AccountManager accountManager) {
        this.outer = accountManager;
    }

    @Override
    public final void onSuccess(Void r1) {
    }

    @Override
    public final void onFailed(int code) {
    }

    @Override
    public final void onException(Throwable exception) {
    }
}
