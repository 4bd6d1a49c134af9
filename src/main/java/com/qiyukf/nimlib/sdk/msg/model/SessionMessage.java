/*
 * Read-only contract for a serializable session message: id, session id, type, extension and
 * timestamp.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

import lib.client.core.msg.model.types.SessionType;

public interface SessionMessage extends Serializable {
    long getMessageId();

    String getSessionId();

    SessionType getSessionType();

    String getExt();

    long getTimestamp();
}
