package com.qiyukf.unicorn.model;

import java.io.Serializable;

public class SessionState implements Serializable {
    public String content;
    public int sessionType;
    public int scene;
    public int unreadCount;
    public int status;
    public int timestamp;
    /** The host's images for the service menu's human service, rating and close entries (0: the bundled ones). */
    public int humanImgResId;
    public int evaluationImgResId;
    public int questionImgResId;
    /**
     * Transient, so it is null after deserialization.
     */
    public transient SessionCallback callback;
}
