package com.qiyukf.unicorn.evaluation.model;

import com.qiyukf.unicorn.chattheme.Shop;

import sdk.base.protocol.json.entity.JsonEntity;
import com.qiyukf.unicorn.ui.JsonField;

public final class Session implements JsonEntity, Shop {
    @JsonField(value = "url")
    private String url;
    @JsonField(value = "name")
    private String name;
    @JsonField(value = "id")
    private long id;

    /**
     * Constructor leaves url unset, so getLogo returns null unless the "url" JSON key supplied it.
     */
    public Session(String name, long id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getLogo() {
        return url;
    }

    public final long getId() {
        return id;
    }

    @Override
    public final boolean isValid() {
        return false;
    }
}
