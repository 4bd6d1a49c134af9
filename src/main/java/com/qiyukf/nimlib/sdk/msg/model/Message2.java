package com.qiyukf.nimlib.sdk.msg.model;

/**
 * A chat message (only what the messaging internals call so far).
 */
public interface Message2 {
    String getSessionId();
}
