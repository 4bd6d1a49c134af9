package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * A team message's read receipt: the message id and how many members have and have not read it.
 */
public class u6de8u6064u7b01u61fdu929du80a3u6e9a implements Serializable {
    private final String msgId;
    private final int ackCount;
    private final int unackCount;

    public u6de8u6064u7b01u61fdu929du80a3u6e9a(String msgId, int ackCount, int unackCount) {
        this.msgId = msgId;
        this.ackCount = ackCount;
        this.unackCount = unackCount;
    }

    public u6de8u6064u7b01u61fdu929du80a3u6e9a(u7500u7eb7u9b91 count) {
        this(count.msgId, count.ackCount, count.unackCount);
    }

    public String 棞佹掰檅嬚挋戸澀景鑯琿() {
        return msgId;
    }

    public int 溌錌婳儷藔堫滷鯺钠繰霐冔() {
        return ackCount;
    }

    public int 棺寫嫈钹錛转萨雽劅赁托() {
        return unackCount;
    }
}
