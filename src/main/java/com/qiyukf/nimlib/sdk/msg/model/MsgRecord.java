/*
 * Serializable bean for one message record, made of plain getters and setters with no validation.
 * Every String field starts as an empty string rather than null, so a fresh record can be read
 * without null checks. The setters still accept null and store it as given. The long ids and times
 * start at zero.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MsgRecord implements Serializable {
    private String attachment = "";
    private String extra = "";
    private String fromAccount = "";
    /**
     * Stays 0 until setLocalId is called, and nothing keeps it in step with msgId.
     */
    private long localId;
    private long msgId;
    private String note = "";
    /**
     * readTime and sendTime are raw longs, and no unit or ordering between them is enforced here.
     */
    private long readTime;
    private long sendTime;
    private String text = "";
    private String title = "";

    public void setNote(String note) {
        this.note = note;
    }

    public String getTitle() {
        return this.title;
    }

    public String getFromAccount() {
        return this.fromAccount;
    }

    public String getExtra() {
        return this.extra;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public String getAttachment() {
        return this.attachment;
    }

    public long getReadTime() {
        return this.readTime;
    }

    public long getLocalId() {
        return this.localId;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getSendTime() {
        return this.sendTime;
    }

    public String getText() {
        return this.text;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return this.note;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
