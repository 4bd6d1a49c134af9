/*
 * Read-only search parameters copied from a SessionFilter at construction, passing the filter's
 * session id and a zero to SessionToken.
 */
package com.qiyukf.nimlib.sdk.msg.model;

public class MsgFullKeywordSearchParam extends SessionToken {
    private String keyword;
    private int sessionLimit;
    private int msgLimit;
    private String teamId;

    /**
     * Maps name to keyword, p2p count to sessionLimit, team count to msgLimit and extra to teamId.
     */
    public MsgFullKeywordSearchParam(SessionFilter sessionFilter) {
        super(sessionFilter.getSessionId(), 0L);
        this.keyword = sessionFilter.getName();
        this.sessionLimit = sessionFilter.getP2pCount();
        this.msgLimit = sessionFilter.getTeamCount();
        this.teamId = sessionFilter.getExtra();
    }

    public String getTeamId() {
        return this.teamId;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public int getMsgLimit() {
        return this.msgLimit;
    }

    public int getSessionLimit() {
        return this.sessionLimit;
    }
}
