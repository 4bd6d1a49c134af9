/*
 * Describes an item with a name, a list of long ids, an urge flag and a url, stored under matching
 * JSON keys. It meets the Shop contract by returning the url as its logo and reporting itself as
 * never valid.
 */
package com.qiyukf.unicorn.evaluation.model;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.chattheme.Shop;

import java.util.List;

import com.qiyukf.unicorn.ui.JsonKey;

public final class ApiResult implements AttachmentItem, Shop {
    @JsonKey(value = "url")
    private String url;
    @JsonKey(value = "name")
    private String name;
    /**
     * The list is stored exactly as the constructor receives it, so later changes the caller makes
     * to that list show through getId.
     */
    @JsonKey(value = "id")
    private List<Long> id;
    @JsonKey(value = "isOpenUrge")
    private boolean isOpenUrge;

    public ApiResult(String name, List<Long> id, boolean isOpenUrge) {
        this.name = name;
        this.id = id;
        this.isOpenUrge = isOpenUrge;
    }

    @Override
    public final String getName() {
        return name;
    }

    public final List<Long> getId() {
        return id;
    }

    /**
     * The constructor never sets url, so an instance built through it returns null here.
     */
    @Override
    public final String getLogo() {
        return url;
    }

    public final boolean isOpenUrge() {
        return isOpenUrge;
    }

    @Override
    public final boolean isValid() {
        return false;
    }
}
