package com.qiyukf.unicorn.evaluation.model;

import com.qiyukf.unicorn.chattheme.Shop;

import sdk.base.protocol.json.entity.JsonEntity;
import com.qiyukf.unicorn.ui.JsonField;

public final class AttachmentType implements JsonEntity, Shop {
    @JsonField(value = "name")
    private String name;
    @JsonField(value = "url")
    private String url;

    /**
     * Parameters come url first, then name, the reverse of BaseTask's constructor; both are
     * Strings, so a swap compiles.
     */
    public AttachmentType(String url, String name) {
        this.name = name;
        this.url = url;
    }

    @Override
    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public final String getLogo() {
        return null;
    }

    @Override
    public final boolean isValid() {
        return false;
    }
}
