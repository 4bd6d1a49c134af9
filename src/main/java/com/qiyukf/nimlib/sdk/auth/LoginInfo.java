package com.qiyukf.nimlib.sdk.auth;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * What an account signs in with: the account, its token and the app key.
 */
public class LoginInfo implements Serializable {
    private final String account;
    private final String token;
    private final String appKey;

    public LoginInfo(String account, String token, String appKey) {
        this.account = account;
        this.token = token;
        this.appKey = appKey;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public String getAppKey() {
        return appKey;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().putOpt("account", account).putOpt("token", token).putOpt("appKey", appKey);
    }
}
