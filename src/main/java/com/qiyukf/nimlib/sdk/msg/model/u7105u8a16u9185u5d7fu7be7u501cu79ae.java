package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message service's declarations name; its users here call nothing on it. */
public class u7105u8a16u9185u5d7fu7be7u501cu79ae {
}
