/*
 * Keeps a string list and a separate loaded flag. setItems does not change the flag, so callers
 * set both themselves.
 */
package com.qiyukf.unicorn.chattheme;

import java.util.ArrayList;
import java.util.List;

public final class ItemListHolder {
    private boolean loaded = false;
    private List<String> items;

    public final void setItems(List<String> value) {
        this.items = value;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final void setLoaded(boolean value) {
        this.loaded = value;
    }

    public final List<String> getItems() {
        // Returns the stored list itself; while it is null, each call yields a new empty list.
        return null == items ? new ArrayList<String>() : items;
    }
}
