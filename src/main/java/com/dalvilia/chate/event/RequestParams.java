/*
 * Mutable bag of public request fields; only token is set by the constructor, the rest default to
 * null or 0.
 */
package com.dalvilia.chate.event;

public class RequestParams {

    public String url;

    public int code;

    public String mode;

    public int level;

    public String extra;

    public String text;

    public String token;

    public String header;

    public int type;

    public RequestParams(String token) {
        this.token = token;
    }
}
