package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message observer hands on; its users here call nothing on it. */
public class u5222u7354u7812u4f67u9c11u5a6bu9bf5_2 {
}
