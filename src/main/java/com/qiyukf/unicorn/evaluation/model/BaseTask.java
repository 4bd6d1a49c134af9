/*
 * Pairs a name with a url under the "name" and "url" keys. It meets the Shop contract with a null
 * logo and a validity flag that is always false.
 */
package com.qiyukf.unicorn.evaluation.model;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.chattheme.Shop;

import com.qiyukf.unicorn.ui.JsonKey;

public final class BaseTask implements AttachmentItem, Shop {
    @JsonKey(value = "name")
    private String name;
    @JsonKey(value = "url")
    private String url;

    /**
     * The name comes first here, the reverse of the AttachmentType constructor.
     */
    public BaseTask(String name, String url) {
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
     * Returns null rather than the stored url, which is read through getUrl instead.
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
