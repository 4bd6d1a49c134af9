package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message observer hands on; its users here call nothing on it. */
public class u580fu52b9u5076u614du4e81u9687u9ed1 {
}
