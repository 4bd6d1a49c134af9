/*
 * Mutable record of an avatar click, holding the clicked user's id, whether a staff member was
 * clicked, and that staff id, plus a toString that prints all three.
 */
package com.qiyukf.unicorn.event.registry.model;

/**
 * 点击头像事件
 */
public class ClickAvatarEntry {

    private String userId;

    private boolean isStaff;

    private String staffId;

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getUserId() {
        return userId;
    }

    public void setStaff(boolean staff) {
        isStaff = staff;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isStaff() {
        return isStaff;
    }

    public String getStaffId() {
        return staffId;
    }

    @Override
    public String toString() {
        // Only userId is quoted, so output looks like ClickAvatarEntry{staffId=s1, isStaff=true,
        // userId='u1'}.
        return "ClickAvatarEntry{" +
                "staffId=" + staffId +
                ", isStaff=" + isStaff +
                ", userId='" + userId + '\'' +
                '}';
    }
}
