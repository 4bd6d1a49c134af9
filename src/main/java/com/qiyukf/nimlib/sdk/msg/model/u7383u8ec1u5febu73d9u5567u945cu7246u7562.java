package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message observer hands on; its users here call nothing on it. */
public class u7383u8ec1u5febu73d9u5567u945cu7246u7562 {
}
