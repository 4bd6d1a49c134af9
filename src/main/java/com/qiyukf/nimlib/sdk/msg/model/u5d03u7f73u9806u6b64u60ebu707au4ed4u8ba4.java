package com.qiyukf.nimlib.sdk.msg.model;

/**
 * A system message (only what the messaging internals call so far).
 */
public interface u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4 {
}
