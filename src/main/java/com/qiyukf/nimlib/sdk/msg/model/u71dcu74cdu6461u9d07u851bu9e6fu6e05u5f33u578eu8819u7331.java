package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message service's declarations name; its users here call nothing on it. */
public class u71dcu74cdu6461u9d07u851bu9e6fu6e05u5f33u578eu8819u7331 {
}
