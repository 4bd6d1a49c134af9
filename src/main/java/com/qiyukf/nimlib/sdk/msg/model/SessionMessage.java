package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

import internal.core.common.session.constant.type.SessionTypeEnum;

/**
 * Extends Serializable, so implementing classes must keep their fields serializable.
 */
public interface SessionMessage extends Serializable {
    long getMessageId();

    String getSessionId();

    SessionTypeEnum getSessionType();

    String getExt();

    long getTimestamp();
}
