package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * Read-only view of a stored message. Implementations must stay Serializable.
 */
public interface MessageInfo extends Serializable {
    String getData();

    String getExt();

    long getId();

    int getType();

    String getUniqueId();

    long getTime();

    long getServerId();
}
