/*
 * Holds the data of a "detail_view" template: a thumbnail and a Detail block, each read from the
 * JSON key in its @JsonKey annotation. Detail carries a label and a nested list whose elements are
 * left/right item pairs, and callers reach each pair's two items through getItems.
 */
package com.qiyukf.unicorn.app.bot.form;

import app.im.session.model.attachment.AttachmentItem;
import java.util.List;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.template.BaseTemplate;

import com.qiyukf.unicorn.ui.JsonKey;

@Component(value = "detail_view")
public class AttachmentType extends BaseTemplate {

    @JsonKey(value = "detail")
    private Detail icon;

    @JsonKey(value = "thumbnail")
    private AppContextHolder.Base name;

    public static final class Detail implements AttachmentItem {

        @JsonKey(value = "label")
        private String id;

        /**
         * Two levels of lists: each inner list is one group of PendingRequest pairs.
         */
        @JsonKey(value = "list")
        private List<List<PendingRequest>> name;

        public static final class PendingRequest implements AttachmentItem {

            @JsonKey(value = "left")
            private AppContextHolder.Item left;

            @JsonKey(value = "right")
            private AppContextHolder.Item right;

            /**
             * Builds a new two-element array on each call, left first then right, so changes to
             * the array never reach the fields.
             */
            public final AppContextHolder.Item[] getItems() {
                return new AppContextHolder.Item[] { left, right };
            }
        }

        public final List<List<PendingRequest>> getName() {
            return name;
        }

        public final String getId() {
            return id;
        }
    }

    public final Detail getIcon() {
        return icon;
    }

    public final AppContextHolder.Base getName() {
        return name;
    }
}
