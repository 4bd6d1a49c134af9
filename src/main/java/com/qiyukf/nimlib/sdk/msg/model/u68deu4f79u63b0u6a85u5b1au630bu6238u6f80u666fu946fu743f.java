package com.qiyukf.nimlib.sdk.msg.model;

/**
 * A stored record of the account: its id, type, data, extension, unique id, time and server id.
 */
public interface u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f {
    String getData();

    String getExt();

    long getId();

    int getType();

    String getUniqueId();

    /** The time. */
    long 棞佹掰檅嬚挋戸澀景鑯琿();

    /** The server id. */
    long 耴鱕();
}
