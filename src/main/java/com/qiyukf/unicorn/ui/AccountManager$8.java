package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.prefs.UserPrefs;
import com.qiyukf.unicorn.BotProductAdapter;

import app.im.session.ImSdkState;
import app.im.session.callback.AudioConfig;
import app.im.session.callback.ConnectStatus;
import app.im.BaseTask.AbortableCallback.im.Call;

final class AccountManager$8 implements AudioConfig<Void> {
    final AccountManager outer;

    AccountManager$8(AccountManager accountManager) {
        this.outer = accountManager;
    }

    @Override
    public final void onSuccess(Void r3) {
        // When getPath is set, the IM logout and the UNLOGIN state are skipped, but local cleanup
        // below still runs.
        if (!BotProductAdapter.getConfig().getPath) {
            app.im.session.callback.ImClient.getService(com.qiyukf.nimlib.sdk.auth.AuthService.class).logout();
            ImSdkState.message(ConnectStatus.UNLOGIN);
        }
        AccountManager.access$21800();
        Call.i("AccountManager", "onForeignLogout status= UNLOGIN");
        AccountManager.access$21900(this.outer);
        // Clears the stored user info, token, session and account.
        UserPrefs.clearUserInfo();
        UserPrefs.setToken(null);
        UserPrefs.setSession(null);
        UserPrefs.setAccount(null);
        if (BotProductAdapter.getCurrentSession() != null) {
            BotProductAdapter.getCurrentSession().cleanup();
        }
        // 200 reports success, onFailed passes the failure code through, and an exception is
        // reported as 408.
        this.outer.setLoginState(200);
    }

    @Override
    public final void onFailed(int code) {
        this.outer.setLoginState(code);
        Call.i("AccountManager", "logout is failed code= " + code);
    }

    @Override
    public final void onException(Throwable exception) {
        this.outer.setLoginState(408);
        Call.e("AccountManager", "logout is exception=", exception);
    }
}
