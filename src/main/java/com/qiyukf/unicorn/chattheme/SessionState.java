package com.qiyukf.unicorn.chattheme;

/**
 * A request for a staff member in one session.
 */
public class SessionState {
    private final String sessionId;
    private boolean humanOnly;
    private ServiceTarget category;
    private int serviceType;
    private int index;
    private boolean autoReply;

    public SessionState(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setAutoReply(boolean autoReply) {
        this.autoReply = autoReply;
    }

    public void setHumanOnly(boolean humanOnly) {
        this.humanOnly = humanOnly;
    }

    public boolean isHumanOnly() {
        return humanOnly;
    }

    public void setCategory(ServiceTarget category) {
        this.category = category;
    }

    public ServiceTarget getCategory() {
        return category;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
