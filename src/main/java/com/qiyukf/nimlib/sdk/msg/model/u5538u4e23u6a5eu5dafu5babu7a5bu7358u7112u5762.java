package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message service's declarations name; its users here call nothing on it. */
public class u5538u4e23u6a5eu5dafu5babu7a5bu7358u7112u5762 {
}
