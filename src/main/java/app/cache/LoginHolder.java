/*
 * Mutable pair of a LoginInfo and a logged-in flag. They are set separately, so the flag does not
 * follow whether loginInfo is null.
 */
package app.cache;

import com.qiyukf.nimlib.sdk.auth.LoginInfo;

public final class LoginHolder {
    private LoginInfo loginInfo = null;
    /**
     * 标识是否已登录
     */
    private boolean loggedIn = false;

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }
}
