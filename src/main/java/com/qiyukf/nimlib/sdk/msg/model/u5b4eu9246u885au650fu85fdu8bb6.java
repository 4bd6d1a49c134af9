package com.qiyukf.nimlib.sdk.msg.model;

import lib.client.core.msg.model.types.SessionType;

/**
 * Options of a message to send or hand on: a SendMessageOption under the setter names its callers use.
 */
public class u5b4eu9246u885au650fu85fdu8bb6 extends SendMessageOption {

    public void 怈趎弇成迵瘀姗晙(SessionType sessionType) {
        setSessionType(sessionType);
    }

    public void 嬟鐦揬旻膐鍘穣村饣山忍(String sessionId) {
        setSessionId(sessionId);
    }

    public void 骒胾芖湧壭蒚(String fromAccount) {
        setFromAccount(fromAccount);
    }

    public void 撎钒(long time) {
        setTime(time);
    }
}
