package com.qiyukf.unicorn.chattheme;

/**
 * A session waiting in the queue: the server's session id for it.
 */
public final class SessionInfo {
    public long sessionTime;
    /** "1" when the staff side reports whether sent messages were read. */
    public String readFlag;

    public SessionInfo(long sessionTime) {
        this.sessionTime = sessionTime;
    }

    public String getReadFlag() {
        return readFlag;
    }
}
