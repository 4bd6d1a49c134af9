/*
 * Holds an active page component whose content text, image string and action are filled from the
 * JSON keys named in @JsonKey. The nested action class keeps a url and a label.
 */
package com.qiyukf.unicorn.app.bot.form;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.template.BaseForm;

import com.qiyukf.unicorn.ui.JsonKey;

@Component(value = "active_page")
public class Call extends BaseForm {

    @JsonKey(value = "content")
    private String icon;

    @JsonKey(value = "action")
    private AbortableCallback action;

    @JsonKey(value = "img")
    private String name;

    public static final class AbortableCallback implements AttachmentItem {

        @JsonKey(value = "url")
        private String name;

        @JsonKey(value = "label")
        private String id;

        public final String getName() {
            return name;
        }

        public final String getId() {
            return id;
        }
    }

    /**
     * Overrides the base form so the content is the "content" JSON value.
     */
    @Override
    public String getContent() {
        return icon;
    }

    public final AbortableCallback getAction() {
        return action;
    }

    public final String getName() {
        return name;
    }
}
