package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

import app.im.session.sdk.msg.constant.SessionTypeEnum;

/**
 * The key that names one message: session type, sender, receiver, time, server id and uuid.
 */
public class u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 implements Serializable {
    private final SessionTypeEnum sessionType;
    private final String fromAccount;
    private final String toAccount;
    private final long time;
    private final long serverId;
    private final String uuid;

    public u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170(SessionTypeEnum sessionType, String fromAccount, String toAccount,
            long time, long serverId, String uuid) {
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.time = time;
        this.serverId = serverId;
        this.uuid = uuid;
    }

    /** Read from numbered fields, numbered in the order above. */
    public u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170(app.im.session.proto.impl.session.BaseTask fields) {
        this(sessionTypeOf(fields.getInt(1)), fields.getString(2), fields.getString(3), fields.getLong(4),
                fields.getLong(5), fields.getString(6));
    }

    public SessionTypeEnum 玃軁快珙啧鑜牆畢() {
        return sessionType;
    }

    public String 焅訖醅嵿篧倜禮() {
        return fromAccount;
    }

    public String 溌錌婳儷藔堫滷鯺钠繰霐冔() {
        return toAccount;
    }

    public long 婡锉窦() {
        return time;
    }

    public long 伂俊視哤郮倹嚢寚朏睇告鉵() {
        return serverId;
    }

    public String 靶驊岠() {
        return uuid;
    }

    private static SessionTypeEnum sessionTypeOf(int value) {
        SessionTypeEnum[] types = SessionTypeEnum.values();
        return value >= 0 && value < types.length ? types[value] : SessionTypeEnum.None;
    }
}
