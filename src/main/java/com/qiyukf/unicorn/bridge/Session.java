package com.qiyukf.unicorn.bridge;

/**
 * The host's hook on the conversation's session.
 */
public interface Session {
}
