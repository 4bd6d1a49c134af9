package com.qiyukf.unicorn.chattheme;

import java.io.Serializable;

/**
 * One item of a shop package, as its items JSON lists it.
 */
public final class ShopItem implements Serializable {
    private long id;
    private String label;
    private int type;
    private long entryId;
    private int entryLevel;

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public final void setEntryLevel(int entryLevel) {
        this.entryLevel = entryLevel;
    }
}
