package com.qiyukf.unicorn.chattheme;

/**
 * A session waiting in the queue: the server's session id for it.
 */
public final class SessionInfo {
    public long sessionTime;

    public SessionInfo(long sessionTime) {
        this.sessionTime = sessionTime;
    }
}
