package com.qiyukf.unicorn.ui;

import app.im.session.callback.AudioConfig;
import app.im.BaseTask.AbortableCallback.im.Call;

final class AccountManager$11 implements AudioConfig<ChatRoom> {
    final AccountManager outer;

    AccountManager$11(AccountManager accountManager) {
        this.outer = accountManager;
    }

    @Override
    public final void onSuccess(ChatRoom chatRoom) {
        // Sets the login flag and cancels the pending runnable so it cannot run after onLoginInfo
        // handles the result.
        this.outer.loginFlag.set(true);
        this.outer.handler.removeCallbacks(this.outer.pendingRunnable);
        this.outer.onLoginInfo(chatRoom);
    }

    @Override
    public final void onFailed(int code) {
        // Failures are only logged and loginFlag is left unchanged.
        Call.i("AccountManager", "requestLoginInfo is error code= " + code);
    }

    @Override
    public final void onException(Throwable exception) {
        Call.e("AccountManager", "requestLoginInfo is exception", exception);
    }
}
