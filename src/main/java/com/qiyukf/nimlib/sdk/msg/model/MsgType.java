package com.qiyukf.nimlib.sdk.msg.model;

/**
 * Kind of a message.
 */
public enum MsgType {
    text, custom
}
