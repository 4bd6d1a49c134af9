/*
 * Serializable holder of query filters: an optional id list, an optional keyword and a history
 * flag, each settable independently.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.List;

public class QueryOptions implements Serializable {
    private List<String> ids;
    private String keyword;
    private boolean includeHistory;

    public QueryOptions() {
        this.ids = null;
        this.keyword = null;
        // History is included by default, while ids and keyword start null, so their getters
        // return null until set.
        this.includeHistory = true;
    }

    public List<String> getIds() {
        return this.ids;
    }

    public void setKeyword(String str) {
        this.keyword = str;
    }

    public void setIncludeHistory(boolean z) {
        this.includeHistory = z;
    }

    /**
     * The caller's list reference is stored as given, not copied.
     */
    public void setIds(List<String> list) {
        this.ids = list;
    }

    public boolean isIncludeHistory() {
        return this.includeHistory;
    }

    public String getKeyword() {
        return this.keyword;
    }
}
