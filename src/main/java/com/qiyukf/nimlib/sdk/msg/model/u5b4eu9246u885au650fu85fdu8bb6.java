package com.qiyukf.nimlib.sdk.msg.model;

/**
 * Options of a message to send (only what the messaging internals use so far).
 */
public class u5b4eu9246u885au650fu85fdu8bb6 {
}
