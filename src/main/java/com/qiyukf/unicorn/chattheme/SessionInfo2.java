/*
 * Mutable per-session record of staff, group, display and status data. Only id is set by the
 * constructor; every other field keeps its default until assigned.
 */
package com.qiyukf.unicorn.chattheme;

import androidx.annotation.NonNull;

public final class SessionInfo2 {
    public long id;

    public long staffId;

    public long groupId;

    public String staffName;

    public String groupName;

    public String avatarUrl;

    public boolean online;

    public int status;

    public String nickName;

    public int staffType;

    public SessionInfo2(long id) {
        this.id = id;
    }

    @Override
    @NonNull
    public final String toString() {
        // Prints only the four numeric ids, e.g. "id:5, staffType:1, staffId:7, groupId:2".
        return "id:" + id + ", staffType:" + staffType + ", staffId:" + staffId + ", groupId:" + groupId;
    }
}
