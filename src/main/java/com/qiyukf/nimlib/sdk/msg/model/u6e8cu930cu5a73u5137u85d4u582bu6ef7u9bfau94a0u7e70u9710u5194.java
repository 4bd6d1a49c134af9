package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message observer hands on; its users here call nothing on it. */
public class u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194 {
}
