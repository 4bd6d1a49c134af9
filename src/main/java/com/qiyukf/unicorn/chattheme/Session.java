/*
 * JSON-mapped pair of a tag and a url; isEnable returns the tag and getForbiddenInterval returns
 * the url.
 */
package com.qiyukf.unicorn.chattheme;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.ui.JsonKey;

public final class Session implements AttachmentItem {

    @JsonKey("tag")
    private String tag;
    @JsonKey("url")
    private String url;

    public final String isEnable() {
        return tag;
    }

    public final String getForbiddenInterval() {
        return url;
    }

}
