package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message service's declarations name; its users here call nothing on it. */
public class u5657u8db1u657cu640du54f3 {
}
