package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

import app.im.session.net.codec.data.Output;
import app.im.session.net.codec.unpack.ConfigKey;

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

    /** Reads one entry's numbered fields from a response body. */
    static Output read(ConfigKey request) {
        Output output = new Output();
        output.visit(request);
        return output;
    }

    /** Reads a count from a response body. */
    static int readInt(ConfigKey request) {
        return request.readVarint();
    }
}
