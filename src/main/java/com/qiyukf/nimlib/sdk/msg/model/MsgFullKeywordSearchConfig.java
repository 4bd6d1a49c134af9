/*
 * Holds the options for a keyword message search. The keyword and the fromTime–toTime range are
 * final and fixed by the constructor. Every other filter is optional and set afterwards through
 * setters, so readers of getters must handle the defaults: null lists, zero limits and asc false.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import androidx.annotation.Nullable;
import im.client.core.sdk.msg.constant.MsgType;
import java.util.List;

public class MsgFullKeywordSearchConfig {
    private List<Integer> msgSubtypeList;
    private List<MsgType> msgTypeList;
    private List<String> p2pList;
    private List<String> teamList;

    private final String keyword;
    private final long fromTime;
    private final long toTime;
    /**
     * Both limits stay 0 until their setters are called; nothing here checks for negative values.
     */
    private int sessionLimit;
    private int msgLimit;
    /**
     * Defaults to false explicitly; setAsc is the only way to change it.
     */
    private boolean asc = false;
    private List<String> senderList;

    public MsgFullKeywordSearchConfig(String keyword, long fromTime, long toTime) {
        this.keyword = keyword;
        this.fromTime = fromTime;
        this.toTime = toTime;
    }

    @Override
    public String toString() {
        // Null lists print as "null". For example, new MsgFullKeywordSearchConfig("hi", 0, 10)
        // prints "MsgFullKeywordSearchConfig{keyword='hi', fromTime=0, toTime=10, sessionLimit=0,
        // msgLimit=0, asc=false, p2pList=null, ...}".
        return "MsgFullKeywordSearchConfig{keyword='" + this.keyword + '\'' + ", fromTime=" + this.fromTime + ", toTime=" + this.toTime + ", sessionLimit=" + this.sessionLimit + ", msgLimit=" + this.msgLimit + ", asc=" + this.asc + ", p2pList=" + this.p2pList + ", teamList=" + this.teamList + ", senderList=" + this.senderList + ", msgTypeList=" + this.msgTypeList + ", msgSubtypeList=" + this.msgSubtypeList + '}';
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list show up through
     * getMsgSubtypeList and toString; the other list setters behave the same way.
     */
    public void setMsgSubtypeList(@Nullable List<Integer> list) {
        this.msgSubtypeList = list;
    }

    @Nullable
    public List<MsgType> getMsgTypeList() {
        return this.msgTypeList;
    }

    public long getToTime() {
        return this.toTime;
    }

    @Nullable
    public String getKeyword() {
        return this.keyword;
    }

    @Nullable
    public List<String> getSenderList() {
        return this.senderList;
    }

    public void setTeamList(@Nullable List<String> list) {
        this.teamList = list;
    }

    public void setP2pList(@Nullable List<String> list) {
        this.p2pList = list;
    }

    @Nullable
    public List<Integer> getMsgSubtypeList() {
        return this.msgSubtypeList;
    }

    @Nullable
    public List<String> getP2pList() {
        return this.p2pList;
    }

    public int getMsgLimit() {
        return this.msgLimit;
    }

    public boolean isAsc() {
        return this.asc;
    }

    @Nullable
    public List<String> getTeamList() {
        return this.teamList;
    }

    public void setSenderList(@Nullable List<String> list) {
        this.senderList = list;
    }

    public void setMsgTypeList(@Nullable List<MsgType> list) {
        this.msgTypeList = list;
    }

    public int getSessionLimit() {
        return this.sessionLimit;
    }

    public void setSessionLimit(int sessionLimit) {
        this.sessionLimit = sessionLimit;
    }

    public void setAsc(boolean asc) {
        this.asc = asc;
    }

    public void setMsgLimit(int msgLimit) {
        this.msgLimit = msgLimit;
    }

    public long getFromTime() {
        return this.fromTime;
    }
}
