package com.qiyukf.nimlib.sdk.msg.model;

import app.im.session.sdk.msg.constant.SessionTypeEnum;

/** A session's message-model record: its id, type, extension and times. */
public interface u8c8bu636au5816u869cu9c4fu848a {

    String getExt();

    String getSessionId();

    long 棞佹掰檅嬚挋戸澀景鑯琿();

    SessionTypeEnum 玃軁快珙啧鑜牆畢();

    long 耴鱕();
}
