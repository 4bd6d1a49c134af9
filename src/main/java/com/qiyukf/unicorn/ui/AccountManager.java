package com.qiyukf.unicorn.ui;

import app.im.session.callback.AudioConfig;
import com.qiyukf.unicorn.files.BaseTask;
import com.qiyukf.unicorn.httpdns.AbortableCallback;
import com.qiyukf.unicorn.prefs.UserPrefs;
import com.qiyukf.unicorn.BotProductAdapter;
import app.im.session.ImSdkState;
import app.im.session.callback.ConnectStatus;
import app.im.BaseTask.AbortableCallback.im.Call;

/**
 * Logs the device in and out of the customer-service link; the callbacks and the background task
 * below are its pieces.
 */
final class AccountManager {

    /**
     * Callback whose success, failure and exception outcomes are all ignored.
     */
    static final class IgnoreResult implements AudioConfig<Void> {
        final AccountManager outer;

        IgnoreResult(AccountManager accountManager) {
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

    /**
     * Background task that passes the path, the app key from UserPrefs and the caller's callback to
     * AbortableCallback.offset.
     */
    static final class LoginInfoTask extends BaseTask {
        final AudioConfig val$callback;
        final String val$path;
        final AccountManager outer;

        LoginInfoTask(AccountManager accountManager, String x0, String path, AudioConfig audioConfig) {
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

    static final class LogoutResult implements AudioConfig<Void> {
        final AccountManager outer;

        LogoutResult(AccountManager accountManager) {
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

    static final class LoginInfoResult implements AudioConfig<ChatRoom> {
        final AccountManager outer;

        LoginInfoResult(AccountManager accountManager) {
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
}
