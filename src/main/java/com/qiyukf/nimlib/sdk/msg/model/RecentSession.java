/*
 * Mutable record of one recent conversation: session type, contact, sender and receiver accounts,
 * last content, timestamp, unread count and extension. It is built either from explicit values or
 * from a protocol Output read by numeric tags 1 through 8. The shorter constructors chain to the
 * full one with an unread count of zero and, when not given, an empty extension. getPeerAccount
 * compares the sender with the current account from AppContext to pick the other party.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import internal.core.common.AppContext;
import internal.core.common.protocol.model.property.Output;
import lib.client.core.msg.model.types.SessionType;

public class RecentSession {
    /**
     * Numeric codes accepted by setSessionTypeCode; any other code maps to SessionType.None.
     */
    public static final int TYPE_P2P = 1;
    public static final int TYPE_TEAM = 2;
    
    private SessionType sessionType;
    private String contactId;
    private String fromAccount;
    private String toAccount;
    private String content;
    private long timestamp;
    private long unreadCount;
    private String extension;

    public RecentSession() {
    }

    public void setContactId(String str) {
        this.contactId = str;
    }

    public String getContactId() {
        return this.contactId;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public long getUnreadCount() {
        return this.unreadCount;
    }

    public void setFromAccount(String str) {
        this.fromAccount = str;
    }

    public String getExtension() {
        return this.extension;
    }

    /**
     * Returns null when no account is current; if the current account is the sender the contact id
     * is the peer, otherwise the sender is. Example: current "a", fromAccount "a", contactId "b"
     * gives "b"; fromAccount "c" gives "c".
     */
    public String getPeerAccount() {
        String account = AppContext.getCurrentAccount();
        if (account == null) {
            return null;
        }
        return account.equals(this.fromAccount) ? this.contactId : this.fromAccount;
    }

    public String getToAccount() {
        return this.toAccount;
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    public SessionType getSessionType() {
        return this.sessionType;
    }

    /**
     * Translates a wire code into the enum, so 1 gives P, 2 gives Team, and 0 or 3 gives None.
     */
    public void setSessionTypeCode(int i2) {
        switch (i2) {
            case TYPE_P2P /*1*/:
                this.sessionType = SessionType.P;
                return;
            case TYPE_TEAM /*2*/:
                this.sessionType = SessionType.Team;
                return;
            default:
                this.sessionType = SessionType.None;
                return;
        }
    }

    public void setUnreadCount(long j) {
        this.unreadCount = j;
    }

    public String getFromAccount() {
        return this.fromAccount;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public void setToAccount(String str) {
        this.toAccount = str;
    }

    public void setExtension(String str) {
        this.extension = str;
    }

    public String getContent() {
        return this.content;
    }

    /**
     * Chains to the full constructor with unread count 0 and an empty extension.
     */
    public RecentSession(SessionType sessionType, String str, String str2, String str3, String str4, long j) {
        this(sessionType, str, str2, str3, str4, j, 0, "");
    }

    /**
     * Same as above except the caller supplies the extension.
     */
    public RecentSession(SessionType sessionType, String str, String str2, String str3, String str4, long j, String str5) {
        this(sessionType, str, str2, str3, str4, j, 0, str5);
    }

    /**
     * Parameters map in order to contactId, fromAccount, toAccount, content, timestamp, unread
     * count and extension.
     */
    public RecentSession(SessionType sessionType, String str, String str2, String str3, String str4, long j, long j2, String str5) {
        this.sessionType = sessionType;
        this.contactId = str;
        this.fromAccount = str2;
        this.toAccount = str3;
        this.content = str4;
        this.timestamp = j;
        this.unreadCount = j2;
        this.extension = str5;
    }

    /**
     * Tag 1 is an int type code passed through setSessionTypeCode, so unknown codes become None;
     * tags 6 and 7 are read as longs, the rest as strings.
     */
    public RecentSession(Output output) {
        setSessionTypeCode(output.getInt(1));
        this.contactId = output.getString(2);
        this.fromAccount = output.getString(3);
        this.toAccount = output.getString(4);
        this.content = output.getString(5);
        this.timestamp = output.getLong(6);
        this.unreadCount = output.getLong(7);
        this.extension = output.getString(8);
    }
}
