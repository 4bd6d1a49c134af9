package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * Thread record of a reply: the message it answers (from, to, time, server id, uuid) and the root
 * of its thread (the same five). A root server id of zero or less means no thread.
 */
public class u52b2u7801u9fa2u5bf7u589cu55cb implements Serializable {
    private String replyFrom;
    private String replyTo;
    private long replyTime;
    private long replyServerId;
    private String replyUuid;
    private String threadFrom;
    private String threadTo;
    private long threadTime;
    private long threadServerId;
    private String threadUuid;

    public void 膹傝舏墦醧(String from) {
        this.replyFrom = from;
    }

    public void 鈻狘灕藤蠥堐煹殨(String to) {
        this.replyTo = to;
    }

    public void 鲍唧灇彽屾窝(long time) {
        this.replyTime = time;
    }

    public void 玗蓺脅实籲噲掿碔妀(long serverId) {
        this.replyServerId = serverId;
    }

    public void 蝿挵臣擷犈(String uuid) {
        this.replyUuid = uuid;
    }

    public void 鴬汘敠摇酙饕篅垔寏髱挷(String from) {
        this.threadFrom = from;
    }

    public void 僆驥聫(String to) {
        this.threadTo = to;
    }

    public void 笋鴎棓(long time) {
        this.threadTime = time;
    }

    public void 栏蛺(long serverId) {
        this.threadServerId = serverId;
    }

    public void 桳菞卹怌轱磏枺毧詿嶲(String uuid) {
        this.threadUuid = uuid;
    }

    public String 岽牕给枍酤() {
        return threadFrom;
    }

    public String 貋捪堖蚜鱏蒊() {
        return threadTo;
    }

    public long 撎钒() {
        return threadTime;
    }

    public long 怈趎弇成迵瘀姗晙() {
        return threadServerId;
    }

    public String 嬟鐦揬旻膐鍘穣村饣山忍() {
        return threadUuid;
    }
}
