package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message service's declarations name; its users here call nothing on it. */
public class u5b1fu9426u63ecu65fbu8190u9358u7a63u6751u9963u5c71u5fcd {
}
