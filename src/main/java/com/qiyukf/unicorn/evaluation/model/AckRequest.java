package com.qiyukf.unicorn.evaluation.model;

import com.qiyukf.unicorn.chattheme.Shop;

import sdk.base.protocol.json.entity.JsonEntity;
import com.qiyukf.unicorn.ui.JsonField;

public final class AckRequest implements JsonEntity, Shop {
    @JsonField(value = "name")
    private String name;

    public AckRequest(String name) {
        this.name = name;
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * Always null; this type maps only the "name" key, so there is no logo source.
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
