/*
 * Pairs a name with a url under the "name" and "url" keys. It meets the Shop contract with a null
 * logo and a validity flag that is always false.
 */
package com.qiyukf.unicorn.evaluation.model;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.chattheme.Shop;

import com.qiyukf.unicorn.ui.JsonKey;

public final class AttachmentType implements AttachmentItem, Shop {
    @JsonKey(value = "name")
    private String name;
    @JsonKey(value = "url")
    private String url;

    /**
     * The url comes first here, unlike BaseTask, whose constructor takes the name first, so
     * arguments are easy to swap by mistake.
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

    /**
     * Returns null even though a url is held; the url is only reachable through getUrl.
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
