package com.qiyukf.nimlib.sdk.msg.model;

/**
 * Kind of the session a push payload came from.
 */
public enum MessageContent {
    P2P, Team
}
