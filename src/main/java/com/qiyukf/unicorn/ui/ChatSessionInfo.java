/*
 * Chat session details sent as a custom attachment: corporation ids and name, a business-line
 * code, session ids and a time. Each field is bound by @JsonKey to a property whose name differs
 * from the field's, so read the getters by key.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


/**
 *
 * 聊天会话信息
 *
 */
@JsonField(value = 11063)
public class ChatSessionInfo extends CustomAttachment {

    /**
     * 主企业id
     */
    @JsonKey(value = "parentCorpId")
    private long setLevel;


    /**
     * 子企业id
     */
    @JsonKey(value = "subCorpId")
    private long position;


    /**
     * 子企业名称
     */
    @JsonKey(value = "subCorpName")
    private String icon;


    /**
     * 业务线标识
     */
    @JsonKey(value = "bizCode")
    private String name;

    /**
     * 当前会话id
     */
    @JsonKey(value = "currentSessionId")
    private long introduce;


    /**
     * 父会话id
     */
    @JsonKey(value = "parentSessionId")
    private long id;


    /**
     * 时间
     */
    @JsonKey(value = "time")
    private long time;



    public final long getTime() {
        return time;
    }

    public final long getId() {
        return id;
    }

    public final String getIcon() {
        return icon;
    }

    public final long getPosition() {
        return position;
    }

    /**
     * Gives currentSessionId, while getId gives parentSessionId.
     */
    public final long getIntroduce() {
        return introduce;
    }

    public final String getName() {
        return name;
    }

    /**
     * Gives parentCorpId.
     */
    public final long getSetLevel() {
        return setLevel;
    }


}
