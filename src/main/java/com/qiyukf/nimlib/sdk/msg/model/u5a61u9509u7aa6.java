package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message observer hands on; its users here call nothing on it. */
public class u5a61u9509u7aa6 {
}
