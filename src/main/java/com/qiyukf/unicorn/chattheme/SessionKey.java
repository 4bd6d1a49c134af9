/*
 * Holds the identity and state of one staff session through setters and compares instances by
 * value. equals and hashCode cover the same eight fields, so equal keys always hash alike.
 * staffName starts as an empty string and setStaffName turns null into one, which lets both
 * methods call it without null checks. Because every field is mutable, changing one after the key
 * is put in a HashMap or HashSet changes its hash, and the entry can no longer be found.
 */
package com.qiyukf.unicorn.chattheme;

public final class SessionKey {

    private long id;
    /**
     * 客服id
     */
    private long staffId;
    /**
     * 客服组id
     */
    private long groupId;
    /**
     * 客服昵称
     */
    private String staffName = "";
    private boolean visible;
    /**
     * 会话id
     */
    private long sessionId;

    private boolean closed;
    /**
     * 接待者的类型
     */
    private long staffType;

    public final void setId(long value) {
        id = value;
    }

    public final void setStaffId(long value) {
        staffId = value;
    }

    public final void setGroupId(long value) {
        groupId = value;
    }

    public final void setStaffName(String value) {
        staffName = null == value ? "" : value;
    }

    public final void setVisible(boolean value) {
        visible = value;
    }

    public final void setSessionId(long value) {
        sessionId = value;
    }

    public final void setClosed(boolean value) {
        closed = value;
    }

    public final void setStaffType(long value) {
        staffType = value;
    }

    /**
     * 比较两个SessionKey是否完全相等
     */
    @Override
    public final boolean equals(Object other) {
        // A null argument fails instanceof and returns false; the class is final, so no subclass
        // can make equality one-sided.
        if (!(other instanceof SessionKey)) return false;
        final SessionKey that = (SessionKey) other;

        return id == that.id
                && staffId == that.staffId
                && groupId == that.groupId
                && visible == that.visible
                && closed == that.closed
                && sessionId == that.sessionId
                && staffType == that.staffType
                && staffName.equals(that.staffName);
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XORing its high half into its low half, as
        // Long.hashCode does: id 4294967298 (2^32 + 2) gives 2 ^ 1 = 3.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (staffId ^ (staffId >>> 32));
        result = 31 * result + (int) (groupId ^ (groupId >>> 32));
        result = 31 * result + (visible ? 1 : 0);
        result = 31 * result + (closed ? 1 : 0);
        result = 31 * result + (int) (sessionId ^ (sessionId >>> 32));
        result = 31 * result + (int) (staffType ^ (staffType >>> 32));
        result = 31 * result + staffName.hashCode();
        return result;
    }

}
