package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message observer hands on; its users here call nothing on it. */
public class u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659 {
}
