/*
 * Holds a name, a long id and a url under matching JSON keys. It meets the Shop contract by
 * serving the url as its logo and reporting itself as never valid.
 */
package com.qiyukf.unicorn.evaluation.model;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.chattheme.Shop;

import com.qiyukf.unicorn.ui.JsonKey;

public final class Session implements AttachmentItem, Shop {
    @JsonKey(value = "url")
    private String url;
    @JsonKey(value = "name")
    private String name;
    @JsonKey(value = "id")
    private long id;

    /**
     * The url is left unset here, so getLogo returns null for an instance built with this
     * constructor.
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
