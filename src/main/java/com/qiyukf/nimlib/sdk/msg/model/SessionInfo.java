/*
 * Describes one session by id, type, time and server id. Values come either directly from the
 * first constructor or are parsed out of a BaseTask's numbered fields by the second. All four
 * fields are final, so an instance cannot change after construction.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import im.client.core.AppContext;
import im.client.core.msg.protocol.core.BaseTask;
import lib.client.core.msg.model.types.SessionType;
import java.io.Serializable;

public class SessionInfo implements Serializable {
    private final String sessionId;
    private final SessionType sessionType;
    private final long time;
    private final long serverId;

    public SessionInfo(String sessionId, SessionType sessionType, long time, long serverId) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.time = time;
        this.serverId = serverId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    @Override
    public String toString() {
        return String.format("{sessionId: %s, sessionType: %s, time: %s, serverId: %s}", new Object[]{this.sessionId, this.sessionType, Long.valueOf(this.time), Long.valueOf(this.serverId)});
    }

    public long getServerId() {
        return this.serverId;
    }

    public long getTime() {
        return this.time;
    }

    public SessionType getSessionType() {
        return this.sessionType;
    }

    /**
     * Fields 7 and 12 must parse as longs, or Long.parseLong throws NumberFormatException before
     * any other field is read.
     */
    public SessionInfo(BaseTask task) {
        this.time = Long.parseLong(task.get(7));
        this.serverId = Long.parseLong(task.get(12));
        String typeCode = task.get(0);
        String toId = task.get(1);
        String fromId = task.get(2);
        // "1" and "2" mark team sessions, anything else is P2P
        int typeIndex = -1;
        // A one-character string's hashCode equals its character code ("0" is 48, "1" is 49, "2"
        // is 50), so the hash picks the candidate and equals confirms it.
        int hashCode = typeCode.hashCode();
        if (hashCode != 48) {
            if (hashCode != 49) {
                if (hashCode == 50 && typeCode.equals("2")) {
                    typeIndex = 1;
                }
            } else if (typeCode.equals("1")) {
                typeIndex = 0;
            }
        } else if (typeCode.equals("0")) {
            typeIndex = 2;
        }
        // typeIndex 2 ("0") and -1 (any other code) both take the non-team branch.
        if (typeIndex == 0 || typeIndex == 1) {
            this.sessionType = SessionType.Team;
        } else {
            this.sessionType = SessionType.P;
            // in a P2P session the other party is the session id
            String currentAccount = AppContext.getCurrentAccount();
            // For example, with current account "a", fromId "a" and toId "b", the id stays "b". If
            // fromId is "c" or there is no current account, the id becomes "c".
            if (currentAccount == null || !currentAccount.equals(fromId)) {
                toId = fromId;
            }
        }
        this.sessionId = toId;
    }
}
