/*
 * Serializable contract for a session message, exposing its timestamp, session id and a status
 * object.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

public interface SessionMsg extends Serializable {

    /**
     * 消息时间戳
     *
     * @return 消息时间戳
     */
    long getTimestamp();

    /**
     * 消息的会话Id
     *
     * @return 消息的会话Id
     */
    String getSessionId();

    app.CollectionUtils.FileUtils.Matcher.Context2.AvatarCache.AvatarCache getStatus();
}
