package com.qiyukf.unicorn.chattheme;

import java.io.Serializable;

/**
 * Whom a staff request asks for: type 1 a group, type 2 a staff member, with its id.
 */
public class ServiceTarget implements Serializable {
    public int type;
    public long id;
    private long groupId;
    private long staffId;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getStaffId() {
        return staffId;
    }
}
