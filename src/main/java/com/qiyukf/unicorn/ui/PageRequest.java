/*
 * Paging request attachment that callers fill through setters with a request URL, tab id, page
 * number, page size and session id; each field maps to the JSON key in its JsonKey annotation. The
 * page number and tab id can be set but have no getters here.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 11082)
public final class PageRequest extends CustomAttachment {
    @JsonKey(value = "requestUrl")
    private String requestUrl;
    @JsonKey(value = "pageNo")
    private int pageNo;
    @JsonKey(value = "pageSize")
    private int pageSize;
    /**
     * The key is spelled "sessionId" with a capital I, unlike "sessionid" in Matcher and
     * SessionMessage.
     */
    @JsonKey(value = "sessionId")
    private long sessionId;
    @JsonKey(value = "tabId")
    private String tabId;

    public PageRequest() {
    }



    public final void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public final void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * Stored as given, with no range check, so zero or negative pages pass through unchanged.
     */
    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final long getSessionId() {
        return this.sessionId;
    }

    public final String getRequestUrl() {
        return this.requestUrl;
    }
}
