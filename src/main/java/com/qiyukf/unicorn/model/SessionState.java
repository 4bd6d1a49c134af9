package com.qiyukf.unicorn.model;

import java.io.Serializable;

public class SessionState implements Serializable {
    public String content;
    public int sessionType;
    public int scene;
    public int unreadCount;
    public int status;
    public int timestamp;
    /**
     * Transient, so it is null after deserialization.
     */
    public transient SessionCallback callback;
}
