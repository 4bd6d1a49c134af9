/*
 * Serializable record of a staff session's id, staff ids, group, token, expiry, mode, priority and
 * weight, as public fields with no behaviour.
 */
package com.qiyukf.unicorn.chattheme;

import java.io.Serializable;
import java.util.List;

public final class StaffSession implements Serializable {
    public long expireTime;
    public String groupName;
    public int mode;
    public int priority;
    public String sessionId;
    public List<String> staffIds;
    public String token;
    public int weight;
}
