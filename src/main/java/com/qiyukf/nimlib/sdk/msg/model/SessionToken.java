/*
 * Pairs a token string with a long expiry time, both set once in the constructor and never
 * changed, since there are no setters.
 */
package com.qiyukf.nimlib.sdk.msg.model;

public class SessionToken {
    private long expireTime;
    private String token;

    public SessionToken(String token, long expireTime) {
        this.token = token;
        this.expireTime = expireTime;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public String getToken() {
        return this.token;
    }
}
