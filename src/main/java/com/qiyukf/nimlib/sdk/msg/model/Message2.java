package com.qiyukf.nimlib.sdk.msg.model;

import java.util.Map;

import app.im.sdk.msg.model.constant.Direction;
import app.im.sdk.msg.model.constant.MsgStatus;
import app.im.session.sdk.msg.constant.AttachStatusEnum;
import app.im.session.sdk.msg.attachment.MsgAttachment;

/**
 * A chat message (only what the messaging internals and the conversation call so far).
 */
public interface Message2 extends java.io.Serializable {
    String getSessionId();

    Map<String, Object> getExtension2();

    String getUuid();

    String getFromAccount();

    long getTime();

    int getMsgType();

    String getContent();

    Direction getDirect();

    MsgStatus getStatus();

    void setStatus(MsgStatus status);

    void setContent(String content);

    MsgAttachment getAttachment();

    /** How far the attachment's file came: transferred once it is on this device. */
    AttachStatusEnum getDownloadStatus();

    Map<String, Object> getRemoteExtension();

    Map<String, Object> getLocalExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    void setLocalExtension(Map<String, Object> localExtension);
}
