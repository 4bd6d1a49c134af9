/*
 * Holds a refund_detail template filled from JSON: a nested State read from the state key, a
 * label, and a list of strings. Its getters only return the stored values.
 */
package com.qiyukf.unicorn.app.bot.form;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.template.BaseForm;

import java.util.List;

import com.qiyukf.unicorn.ui.JsonKey;

@Component(value = "refund_detail")
public class MatchConfig extends BaseForm {

    @JsonKey(value = "state")
    private State icon;

    @JsonKey(value = "label")
    private String name;

    @JsonKey(value = "list")
    private List<String> isAlreadyShowAnimation;


    public final State getIcon() {
        return icon;
    }

    public final String getName() {
        return name;
    }

    public final List<String> getList() {
        return isAlreadyShowAnimation;
    }

    /**
     * Keeps the type key in id and the name key in name, so getId returns the type value.
     */
    public static final class State implements AttachmentItem {

        @JsonKey(value = "type")
        private String id;

        @JsonKey(value = "name")
        private String name;

        public final String getName() {
            return name;
        }

        public final String getId() {
            return id;
        }

    }


}
