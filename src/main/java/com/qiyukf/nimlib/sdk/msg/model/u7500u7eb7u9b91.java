package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * The read count of one team message: session, message id, and how many have and have not read it.
 */
public class u7500u7eb7u9b91 implements Serializable {
    final String sessionId;
    final String msgId;
    final int ackCount;
    final int unackCount;

    public u7500u7eb7u9b91(String sessionId, String msgId, int ackCount, int unackCount) {
        this.sessionId = sessionId;
        this.msgId = msgId;
        this.ackCount = ackCount;
        this.unackCount = unackCount;
    }
}
