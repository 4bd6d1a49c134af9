package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message service's declarations name; its users here call nothing on it. */
public class u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b {
}
