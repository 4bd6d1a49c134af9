/*
 * Holds a bot form message component whose fields are filled from the JSON keys named in their
 * @JsonKey annotations: a commit flag, a label, a params string and a list of input fields. Each
 * nested field carries a type, label, id, required flag and a value. Whether that value is read as
 * text or as a JSONObject depends on whether the type is "image". isValid combines the required
 * flag with these typed getters.
 */
package com.qiyukf.unicorn.app.bot.form;

import app.im.session.model.attachment.AttachmentItem;
import android.text.TextUtils;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.template.BaseForm;

import java.util.List;

import org.json.JSONObject;

import com.qiyukf.unicorn.ui.JsonKey;

@Component(value = "bot_form")
public class AvatarCache extends BaseForm {

    @JsonKey(value = "hasCommit")
    private boolean setLevel;

    @JsonKey(value = "forms")
    private List<AbortableCallback> forms;

    @JsonKey(value = "label")
    private String label;

    @JsonKey(value = "params")
    private String params;

    public final String getParams() {
        return params;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean isSetLevel() {
        return setLevel;
    }

    public final List<AbortableCallback> getForms() {
        return forms;
    }

    /**
     * Only sets the commit flag to true, and no method in this class clears it, so a marked form
     * stays committed.
     */
    public final void setLevel() {
        this.setLevel = true;
    }

    public static final class AbortableCallback implements AttachmentItem {

        @JsonKey(value = "required")
        private int required;

        @JsonKey(value = "type")
        private String name;

        @JsonKey(value = "value")
        private Object setLevel;

        @JsonKey(value = "label")
        private String icon;

        @JsonKey(value = "id")
        private String id;

        /**
         * Accepts any type, but getText only returns a String value on non-image fields and
         * getJson only returns a JSONObject value on image fields.
         */
        public final void setLevel(Object value) {
            this.setLevel = value;
        }

        /**
         * Only the int value 1 counts as required; 0, 2 or any other number does not.
         */
        public final boolean isRequired() {
            return this.required == 1;
        }

        public final Object getLevel() {
            return setLevel;
        }

        public final String getIcon() {
            return icon;
        }

        public final boolean isImage() {
            return TextUtils.equals(name, "image");
        }

        /**
         * Returns null for image fields, and for text fields whose value is not a String, so a
         * numeric value such as 5 gives null.
         */
        public final String getText() {
            return isImage() ? null : (this.setLevel instanceof String) ? (String) setLevel : null;
        }

        public final JSONObject getJson() {
            // The mirror of getText: it returns the value only for an image field that holds a
            // JSONObject, and null otherwise.
            return !isImage() ? null : (this.setLevel instanceof JSONObject) ? (JSONObject) setLevel : null;
        }

        public final String getName() {
            return name;
        }

        public final String getId() {
            return id;
        }

        // A required field is valid only once it holds text or image data
        public final boolean isValid() {
            if (!isRequired()) {
                return true;
            }
            // An image field always has a null getText, so only getJson decides its result. A text
            // field holding "" fails.
            return !TextUtils.isEmpty(getText()) || getJson() != null;
        }
    }
}
