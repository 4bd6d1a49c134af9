package com.qiyukf.nimlib.sdk.msg.model;

/** A team message's read receipt info, as the team service returns it; its users here call nothing on it. */
public class TeamMsgAckInfo {
}
