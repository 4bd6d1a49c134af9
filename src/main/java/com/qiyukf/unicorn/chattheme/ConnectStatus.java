/*
 * Holds the connection state of one chat session: a session id fixed at construction plus mutable
 * flags, ids, display data and queue info, set and read through plain accessors with no
 * validation. A few accessors use fields under other names: `setServiceType`/`getServiceType` use
 * `amount`, `setTime`/`getTime` use `level`, and `setSessionInfo`/`getSessionInfo` use `priority`.
 * The object is `Serializable`, so every field here is part of its serialized form.
 */
package com.qiyukf.unicorn.chattheme;

import androidx.annotation.NonNull;

import com.qiyukf.unicorn.protocol.entry.session.Priority;

import java.io.Serializable;

public final class ConnectStatus implements Serializable {
    private boolean humanOnly;
    private long robotId;

    private int forceChangeEntrance;
    private boolean transferred;
    private String title;
    private String avatarUrl;
    private int amount;
    private Long level;
    private ShopPackage category;
    private Integer priorityFlag;
    private boolean autoReply;
    private long queueWaitTime;
    private String sessionId;
    /**
     * Starts at 0 and changes only through `setIndex`.
     */
    private int index = 0;
    private Priority priority;

    /**
     * Only the session id is set here and no setter exists for it, so it stays fixed for the
     * object's lifetime. Every other field keeps its Java default (false, 0 or null) until set.
     */
    public ConnectStatus(String str) {
        this.sessionId = str;
    }

    @Override
    @NonNull
    public final String toString() {
        // Reports only four of the fields, for logging. A null category prints as "null".
        return "humanOnly:" + this.humanOnly + ",Category:" + this.category + ", forceChangeEntrance:" + this.forceChangeEntrance + ", robotId:" + this.robotId;
    }

    public final int getForceChangeEntrance() {
        return this.forceChangeEntrance;
    }

    public final boolean isTransferred() {
        return this.transferred;
    }

    public final Priority getSessionInfo() {
        return this.priority;
    }

    /**
     * The value is stored in `amount`, and `getServiceType` reads it back from there.
     */
    public final void setServiceType(int i) {
        this.amount = i;
    }

    public final void setCategory(ShopPackage shopPackage) {
        this.category = shopPackage;
    }

    /**
     * Stored in `level` as a boxed `Long`, so `getTime` returns null until this is called.
     */
    public final void setTime(Long l) {
        this.level = l;
    }

    /**
     * Shares the `priority` field with `getSessionInfo`.
     */
    public final void setSessionInfo(Priority priority) {
        this.priority = priority;
    }

    public final void setPriorityFlag(Integer num) {
        this.priorityFlag = num;
    }

    public final long getQueueWaitTime() {
        return this.queueWaitTime;
    }

    public final void setAvatarUrl(String str) {
        this.avatarUrl = str;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setHumanOnly(boolean z) {
        this.humanOnly = z;
    }

    public final ShopPackage getCategory() {
        return this.category;
    }

    public final Long getTime() {
        return this.level;
    }

    public final void setQueueWaitTime(long j) {
        this.queueWaitTime = j;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final int getServiceType() {
        return this.amount;
    }

    public final boolean isAutoReply() {
        return this.autoReply;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setForceChangeEntrance(int i) {
        this.forceChangeEntrance = i;
    }

    public final long getRobotId() {
        return this.robotId;
    }

    public final void setRobotId(long j) {
        this.robotId = j;
    }

    public final Integer getPriorityFlag() {
        return this.priorityFlag;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final void setIndex(int i) {
        this.index = i;
    }

    /**
     * One-way flag: no method here sets `transferred` back to false.
     */
    public final void markTransferred() {
        this.transferred = true;
    }

    public final void setAutoReply(boolean z) {
        this.autoReply = z;
    }

    public final boolean isHumanOnly() {
        return this.humanOnly;
    }
}
