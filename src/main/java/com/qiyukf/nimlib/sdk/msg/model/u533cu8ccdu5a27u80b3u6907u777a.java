package com.qiyukf.nimlib.sdk.msg.model;

/** A message-model record the message service's declarations name; its users here call nothing on it. */
public class u533cu8ccdu5a27u80b3u6907u777a {
}
