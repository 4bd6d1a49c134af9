/*
 * Serializable holder of an optional extra data string and tag, enabled by default.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MsgExtra implements Serializable {
    public boolean enabled = true;
    public String extraData;
    public String extraTag;
}
