/*
 * Holds only a name under the "name" key and meets the Shop contract with a null logo and a
 * validity flag that is always false.
 */
package com.qiyukf.unicorn.evaluation.model;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.chattheme.Shop;

import com.qiyukf.unicorn.ui.JsonKey;

public final class Call implements AttachmentItem, Shop {
    @JsonKey(value = "name")
    private String name;

    public Call(String name) {
        this.name = name;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getLogo() {
        return null;
    }

    /**
     * Returns false for every instance, whatever its name.
     */
    @Override
    public final boolean isValid() {
        return false;
    }
}
