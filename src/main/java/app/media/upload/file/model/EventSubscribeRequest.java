/*
 * Mutable parameter object passed to EventSubscribeService methods, carrying item names, a tag, an
 * enabled flag and a scope, each with a plain setter and getter.
 */
package app.media.upload.file.model;

import java.util.List;

public class EventSubscribeRequest {
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getItems.
     */
    private List<String> items;
    private long tag;
    private boolean enabled;
    private int scope;

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public List<String> getItems() {
        return this.items;
    }

    public long getTag() {
        return this.tag;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getScope() {
        return this.scope;
    }
}
