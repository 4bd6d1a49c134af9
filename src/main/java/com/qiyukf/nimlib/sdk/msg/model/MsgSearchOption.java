/*
 * Mutable set of search filters: a time window, a result cap, a sort order, message type and
 * subtype lists, an all-types flag, sender ids and a text to match. Fields are plain get/set pairs
 * with no validation, so callers must keep the values consistent themselves. Setters store the
 * list passed in without copying it, and getters hand that same list back. toString prints every
 * field.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import core.channel.message.model.type.constant.MessageType;

import java.util.List;

public class MsgSearchOption {
    /**
     * Only the initial limit; setLimit accepts any int, zero or negative included.
     */
    private static final int DEFAULT_LIMIT = 100;
    /**
     * Stored apart from messageTypes, and nothing here reconciles the flag with that list.
     */
    private boolean allMessageTypes = false;
    /**
     * Defaults to 0 like startTime, and no setter checks that the start is not after the end.
     */
    private long endTime = 0;
    private boolean enableContentTransfer = true;
    private List<String> fromIds;
    private int limit = DEFAULT_LIMIT;
    /**
     * Both type lists default to null, so their getters return null until a list is set.
     */
    private List<MessageType> messageTypes = null;
    private List<Integer> messageSubTypes = null;
    /**
     * Defaults to DESC, and setOrder stores whatever is passed, null included.
     */
    private SortOrder order = SortOrder.DESC;
    private String searchContent = null;
    private long startTime = 0;

    @Override
    public String toString() {
        // searchContent is wrapped in single quotes, so a null value prints as
        // searchContent='null'.
        return "MsgSearchOption{startTime=" + this.startTime + ", endTime=" + this.endTime + ", limit=" + this.limit + ", order=" + this.order + ", messageTypes=" + this.messageTypes + ", messageSubTypes=" + this.messageSubTypes + ", allMessageTypes=" + this.allMessageTypes + ", searchContent='" + this.searchContent + '\'' + ", fromIds=" + this.fromIds + ", enableContentTransfer=" + this.enableContentTransfer + '}';
    }

    public void setFromIds(List<String> fromIds) {
        this.fromIds = fromIds;
    }

    public List<MessageType> getMessageTypes() {
        return this.messageTypes;
    }

    public boolean isEnableContentTransfer() {
        return this.enableContentTransfer;
    }

    public List<String> getFromIds() {
        return this.fromIds;
    }

    public String getSearchContent() {
        return this.searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setMessageSubTypes(List<Integer> messageSubTypes) {
        this.messageSubTypes = messageSubTypes;
    }

    public List<Integer> getMessageSubTypes() {
        return this.messageSubTypes;
    }

    public SortOrder getOrder() {
        return this.order;
    }

    public int getLimit() {
        return this.limit;
    }

    public void setAllMessageTypes(boolean allMessageTypes) {
        this.allMessageTypes = allMessageTypes;
    }

    public boolean isAllMessageTypes() {
        return this.allMessageTypes;
    }

    public void setMessageTypes(List<MessageType> messageTypes) {
        this.messageTypes = messageTypes;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setOrder(SortOrder sortOrder) {
        this.order = sortOrder;
    }

    public void setEnableContentTransfer(boolean enableContentTransfer) {
        this.enableContentTransfer = enableContentTransfer;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return this.endTime;
    }
}
