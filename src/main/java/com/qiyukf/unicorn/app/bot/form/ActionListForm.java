/*
 * Holds a form described by the component key action_list: a label string plus a list of entries,
 * each carrying four strings bound to the JSON keys params, p_name, target and type. Every field
 * is bound through its JsonKey annotation and has no setter, so values are read only through the
 * final getters.
 */
package com.qiyukf.unicorn.app.bot.form;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.template.BaseForm;
import java.util.List;
import com.qiyukf.unicorn.ui.JsonKey;

@Component(value = "action_list")
public class ActionListForm extends BaseForm {
    /**
     * getIcon hands back this exact list instance, so changes a caller makes to it are seen by
     * every other reader of this form.
     */
    @JsonKey(value = "list")
    private List<PendingRequest> icon;

    @JsonKey(value = "label")
    private String name;

    public final List<PendingRequest> getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Each entry of the list; the getter names do not match the keys: getPosition returns the
     * p_name value, getIcon the target value and getName the type value.
     */
    public static final class PendingRequest implements AttachmentItem {
        @JsonKey(value = "params")
        private String params;

        @JsonKey(value = "p_name")
        private String id;

        @JsonKey(value = "target")
        private String icon;

        @JsonKey(value = "type")
        private String name;

        public final String getName() {
            return this.name;
        }

        public final String getParams() {
            return this.params;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getPosition() {
            return this.id;
        }
    }
}
