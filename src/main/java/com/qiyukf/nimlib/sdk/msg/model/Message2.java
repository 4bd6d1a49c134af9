package com.qiyukf.nimlib.sdk.msg.model;

import java.util.Map;

/**
 * A chat message (only what the messaging internals call so far).
 */
public interface Message2 {
    String getSessionId();

    Map<String, Object> getExtension2();
}
