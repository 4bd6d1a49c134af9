/*
 * Serializable holder of a session name, a session id and an ExtInfo, all fixed at construction
 * and read back through getters.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import app.cache.userinfo.RecentSessionMeta;

import java.io.Serializable;

public class ClientOptions implements Serializable {

    private final String sessionName;
    private final String sessionId;
    private final ExtInfo mode;

    /**
     * Packs the face URL, card and the two long values into a RecentSessionMeta, which is then
     * stored as the ExtInfo.
     */
    public ClientOptions(String name, String sessionId, String faceUrl, String card, long uuid, long icon) {
        this(name, sessionId, new RecentSessionMeta(faceUrl, card, uuid, icon));
    }

    public ClientOptions(String name, String sessionId, ExtInfo mode) {
        this.sessionName = name;
        this.sessionId = sessionId;
        this.mode = mode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ExtInfo getMode() {
        return mode;
    }

    public String getSessionName() {
        return sessionName;
    }
}
