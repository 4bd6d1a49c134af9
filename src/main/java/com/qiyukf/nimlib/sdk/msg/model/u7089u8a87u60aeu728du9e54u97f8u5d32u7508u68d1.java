package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message service's declarations name; its users here call nothing on it. */
public class u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1 {
}
