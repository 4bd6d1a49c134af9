package com.qiyukf.unicorn.evaluation.model;

import com.qiyukf.unicorn.chattheme.Shop;

import sdk.base.protocol.json.entity.JsonEntity;
import com.qiyukf.unicorn.ui.JsonField;

public final class Call implements JsonEntity, Shop {
    @JsonField(value = "name")
    private String name;

    public Call(String name) {
        this.name = name;
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * Always null; this type maps only a name, so there is nothing to show as a logo.
     */
    @Override
    public final String getLogo() {
        return null;
    }

    @Override
    public final boolean isValid() {
        return false;
    }
}
