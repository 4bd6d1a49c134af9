package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message service's declarations name; its users here call nothing on it. */
public class u632au530bu5121u6fe7u9470u575cu7359u7a43u7427u66a9 {
}
