package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.base.tag.AttachType;

import serial.json.core.bind.annotation.JsonBind;

/**
 * Each key string is the JSON name of its field, so renaming a Java field leaves the serialized
 * name unchanged.
 */
@AttachType(value = 89760)
public class SessionInfo extends CustomAttachment {

    /**
     * 父会话ID
     */
    @JsonBind.Key(value = "parentSessionId")
    private long parentSessionId;
    /**
     * 子企业ID
     */
    @JsonBind.Key(value = "subCorpId")
    private long subCorpId;
    /**
     * Sub-enterprise name; null until set.
     */
    @JsonBind.Key(value = "subCorpName")
    private String subCorpName;
    /**
     * 当前会话ID
     */
    @JsonBind.Key(value = "currentSessionId")
    private long currentSessionId;
    /**
     * Has a setter but no getter in this class, like currentSessionId.
     */
    @JsonBind.Key(value = "time")
    private long time;
    @JsonBind.Key(value = "bizCode")
    private String bizCode;
    /**
     * 父企业ID
     */
    @JsonBind.Key(value = "parentCorpId")
    private long parentCorpId;

    /**
     * An id that was never set reads as 0, the long default, so 0 cannot be told apart from a
     * missing value.
     */
    public final long getParentSessionId() {
        return parentSessionId;
    }

    public final long getSubCorpId() {
        return subCorpId;
    }

    public final void setSubCorpName(String subCorpName) {
        this.subCorpName = subCorpName;
    }

    public final String getBizCode() {
        return bizCode;
    }

    public final String getSubCorpName() {
        return subCorpName;
    }

    public final void setParentCorpId(long parentCorpId) {
        this.parentCorpId = parentCorpId;
    }

    public final void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setCurrentSessionId(long currentSessionId) {
        this.currentSessionId = currentSessionId;
    }

    public final void setParentSessionId(long parentSessionId) {
        this.parentSessionId = parentSessionId;
    }

    public final void setSubCorpId(long subCorpId) {
        this.subCorpId = subCorpId;
    }

    public final long getParentCorpId() {
        return parentCorpId;
    }
}
