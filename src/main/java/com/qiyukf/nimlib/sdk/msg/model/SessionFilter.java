/*
 * Group of p2p accounts and teams under an id and a name, built either from bare counts or from
 * explicit id lists. Whenever a list is set, its size takes precedence over the stored count.
 * filterByIds returns a new, narrowed filter and leaves this one unchanged.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import app.im.session.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SessionFilter {
    private String sessionId;
    private String name;
    private int p2pCount;
    private int teamCount;
    private List<String> p2pList;
    private List<String> teamList;
    private String extra;

    public SessionFilter(String sessionId, String name, int p2pCount, int teamCount) {
        this(sessionId, name, p2pCount, teamCount, null);
    }

    public SessionFilter(String sessionId, String name, int p2pCount, int teamCount, String extra) {
        this.sessionId = sessionId;
        this.name = name;
        this.p2pCount = p2pCount;
        this.teamCount = teamCount;
        this.extra = extra;
    }

    /**
     * Leaves both counts at 0 and extra at null, so the count getters report the list sizes, or 0
     * where a list is null.
     */
    public SessionFilter(String uid, String name, List<String> p2pList, List<String> teamList) {
        this.sessionId = uid;
        this.name = name;
        this.p2pList = p2pList;
        this.teamList = teamList;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getP2pCount() {
        return p2pList != null ? p2pList.size() : p2pCount;
    }

    public int getTeamCount() {
        return teamList != null ? teamList.size() : teamCount;
    }

    public List<String> getP2pList() {
        return p2pList;
    }

    public String getExtra() {
        return extra;
    }

    public List<String> getTeamList() {
        return teamList;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null when CollectionUtils.isEmpty holds for both lists. Returns a filter with two
     * empty lists when membersId is empty. Otherwise it keeps only the entries found in membersId;
     * for example, p2pList [a, b], teamList [t] and members {b, t} give [b] and [t]. The extra
     * value is not carried over.
     */
    public SessionFilter filterByIds(Set<String> membersId) {
        if (CollectionUtils.isEmpty(p2pList) && CollectionUtils.isEmpty(teamList)) {
            return null;
        }
        if (CollectionUtils.isEmpty(membersId)) {
            return new SessionFilter(sessionId, name, new ArrayList<>(0), new ArrayList<>(0));
        }
        List<String> p2p = CollectionUtils.filter(p2pList, membersId::contains);
        List<String> team = CollectionUtils.filter(teamList, membersId::contains);
        return new SessionFilter(sessionId, name, p2p, team);
    }
}
