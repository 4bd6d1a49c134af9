package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message service's declarations name; its users here call nothing on it. */
public class u5c8du88cfu8caau66f9u6579u7435u665bu68fcu6b06u9540u9554u65cd {
}
