package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message service's declarations name; its users here call nothing on it. */
public class u914bu99f7u89e3u9506u4e66u70fbu97e0u5e68u7eceu64ceu8ab2u820c {
}
