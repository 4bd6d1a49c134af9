package com.qiyukf.unicorn.ui;

import app.im.session.callback.AudioConfig;
import com.qiyukf.unicorn.files.BaseTask;
import com.qiyukf.unicorn.httpdns.AbortableCallback;
import com.qiyukf.unicorn.prefs.UserPrefs;
import com.qiyukf.unicorn.BotProductAdapter;
import app.im.session.ImSdkState;
import app.media.upload.file.ConnectStatus;
import app.im.BaseTask.AbortableCallback.im.Call;

import android.os.Handler;
import android.os.Looper;

import com.qiyukf.unicorn.bridge.TextHolder;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.util.Device;

import java.util.concurrent.atomic.AtomicBoolean;

import im.sdk.lib.util.JsonUtil;

/**
 * Logs the device in and out of the customer-service link; the callbacks and the background task
 * below are its pieces.
 */
public final class AccountManager {
    private static AccountManager instance;
    // the host's user whose card the server holds, null for an anonymous visitor
    private static TextHolder userInfo;

    final AtomicBoolean loginFlag = new AtomicBoolean();
    final Handler handler = new Handler(Looper.getMainLooper());
    // the login info did not come in time
    final Runnable pendingRunnable = () -> loginFlag.set(false);
    private ChatRoom loginInfo;
    private AudioConfig<Void> callback;

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * Switches the server's user card (command 83) to the host's user: its id ("bid") and data
     * (the custom fields, a JSON array). A null user logs out: the card goes back to the device alone.
     */
    public boolean setUserInfo(TextHolder user, AudioConfig<Void> callback) {
        this.callback = callback;
        UserContactRequest card = new UserContactRequest();
        card.setLevel(Device.getDeviceId());
        if (user != null) {
            card.setName(user.label);
            card.setPosition(JsonUtil.parseArray(user.content));
        }
        SessionHelper.sendCommand(card, SessionHelper.getSessionId()).setListener((code, result, e) -> {
            AudioConfig<Void> outcome = user == null ? new LogoutResult(this) : null;
            if (outcome == null) {
                if (code == 200) {
                    userInfo = user;
                }
                setLoginState(code);
            } else if (e != null) {
                outcome.onException(e);
            } else if (code == 200) {
                outcome.onSuccess(null);
            } else {
                outcome.onFailed(code);
            }
        });
        return true;
    }

    public static TextHolder getUserInfo() {
        return userInfo;
    }

    void onLoginInfo(ChatRoom info) {
        loginInfo = info;
    }

    /** The caller hears how the switch went: 200 or the failure's code. */
    void setLoginState(int code) {
        AudioConfig<Void> done = callback;
        callback = null;
        if (done != null && code == 200) {
            done.onSuccess(null);
        } else if (done != null) {
            done.onFailed(code);
        }
    }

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
                ImSdkState.channel(ConnectStatus.UNLOGIN);
            }
            userInfo = null;
            Call.i("AccountManager", "onForeignLogout status= UNLOGIN");
            this.outer.loginFlag.set(false);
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
