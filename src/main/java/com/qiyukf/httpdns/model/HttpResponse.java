package com.qiyukf.httpdns.model;

/** A resolver's answer: its status code and body. */
public class HttpResponse {
    private final int code;
    private final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    /** Whether the resolver answered (200). */
    public final boolean getPosition() {
        return code == 200;
    }

    /** The body. */
    public final String SCOPE_ALL() {
        return body;
    }
}
