/*
 * Declares the serializable contract for a chat message. It has accessors for the session, sender,
 * content, timestamps, status and flags, and setters for the parts callers may change. It also has
 * three String-to-Object maps: extension, local extension and push payload. Because the interface
 * extends Serializable, each implementation and the objects it keeps in these fields must also be
 * serializable for Java serialization to write a message out.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.Map;

import lib.client.core.msg.model.extra.Options;
import lib.client.core.msg.model.types.AbortableCallback;
import lib.client.core.msg.model.types.Attachment;
import lib.client.core.msg.model.types.ConfigOption;
import lib.client.core.msg.model.types.ExtraInfo;
import lib.client.core.msg.model.types.SessionType;

public interface ChatMessage extends Serializable {

    AttachmentType getConfig();

    String getContent();

    String getSessionId();

    /**
     * Returns a boxed Boolean, unlike the primitive boolean of isDeleted, so null is a legal
     * result and unboxing it directly in a condition would throw a NullPointerException.
     */
    Boolean isChecked();

    boolean isDeleted();

    void setContent(String str);

    String getApnsText();

    long getServerId();

    void setSilent(boolean z);

    String getTag();

    void setEnv(String str);

    String getDescription();

    long getTime();

    /**
     * Takes another ChatMessage to compare against; the rule for what counts as the same message
     * is left to each implementation.
     */
    boolean isSameMessage(ChatMessage chatMessage);

    Attachment getAttachment();

    MsgType getMsgType();

    String getSessionName();

    void setMarked(boolean z);

    boolean isDirectSend();

    void setAttachment(Attachment attachment);

    boolean isLocal();

    /**
     * Accepts a boxed Boolean, so null may be passed as well as true and false.
     */
    void setChecked(Boolean checked);

    String getRemoteExt();

    AbortableCallback getThreadOption();

    QueryOptions getSearchOption();

    Options getOptions();

    MsgExtra getAntiSpamOption();

    void setConfigOption(ConfigOption configOption);

    void setExtension(Map<String, Object> map);

    void setStatus(int i);

    String getFromAccount();

    ExtraInfo getExtraInfo();

    void setTag(String str);

    SessionType getSessionType();

    long getUpdateTime();

    void setPushPayload(Map<String, Object> map);

    void setLocalExtension(Map<String, Object> map);

    boolean isRemote();

    int getStatus();

    String getSessionKey();

    void setAntiSpamOption(MsgExtra msgExtra);

    void setSessionName(String str);

    int getCount();

    int getType();

    void setOptions(Options options);

    String getEnv();

    void setParent(ChatMessage chatMessage);

    ConfigOption getConfigOption();

    boolean isSilent();

    Map<String, Object> getExtension();

    void clear();

    int getFlags();

    void setConfig(AttachmentType attachmentType);

    boolean isMarked();

    void setRemoteExt(String str);

    boolean isFlagged();

    SendOption getSendOption();

    String getSubject();

    void setFromAccount(String str);

    void setSearchOption(QueryOptions queryOptions);

    void setThreadOption(AbortableCallback abortableCallback);

    void setFlagged(boolean z);

    Map<String, Object> getLocalExtension();

    Map<String, Object> getPushPayload();

    String getMessageId();
}
