/*
 * Serializable contract for a system chat message, giving read access to its session, attachment
 * type, content, system type, position, remark, title, status, options and tag. Only the
 * timestamp, the options and the extension map can be changed through it.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 消息实体Model
 */
public interface SystemChatMessage extends Serializable {
    String getSessionId();

    app.CollectionUtils.FileUtils.Matcher.Context2.AvatarCache.AttachType getAttachType();

    String getContent();

    String getSystemType();

    int getPosition();

    String getRemark();


    /**
     * 消息时间戳
     *
     * @return 消息时间戳
     */
    long getTimestamp();

    void setTimestamp(long timestamp);

    app.CollectionUtils.FileUtils.Matcher.Context2.AvatarCache.AvatarCache getStatus();

    app.CollectionUtils.FileUtils.Matcher.Context2.AvatarCache.Option getOption();

    app.CollectionUtils.FileUtils.Matcher.Context2.Options.Option getOptions();

    String getTitle();

    /**
     * Takes the same type that getOption returns, not the type returned by getOptions.
     */
    void setOptions(app.CollectionUtils.FileUtils.Matcher.Context2.AvatarCache.Option options);

    Map<String, Object> getExtension();

    void setExtension(Map<String, Object> map);

    long getTag();

    boolean isSupported(Message2 message);


}
