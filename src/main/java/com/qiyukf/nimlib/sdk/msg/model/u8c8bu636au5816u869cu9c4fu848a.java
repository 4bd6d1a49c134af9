package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message observer hands on; its users here call nothing on it. */
public class u8c8bu636au5816u869cu9c4fu848a {
}
