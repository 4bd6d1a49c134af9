/*
 * Holds the data of a "bubble_node_list" template: a label, a hint for an empty list, a title, an
 * action and a list of entries, each filled from the JSON key named in its @JsonKey annotation.
 * The nested Action and Call types are attachment items read the same way, and their getters only
 * hand back the parsed values. The introduce flag sits beside the JSON data and is changed only by
 * setIntroduce.
 */
package com.qiyukf.unicorn.app.bot.form;

import app.im.session.model.attachment.AttachmentItem;
import java.util.List;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.template.BaseTemplate;

import com.qiyukf.unicorn.ui.JsonKey;

@Component(value = "bubble_node_list")
public class AckRequest extends BaseTemplate {

    // Runtime-only flag, not read from JSON
    private transient boolean introduce;

    @JsonKey(value = "action")
    private Action position;

    @JsonKey(value = "label")
    private String name;

    @JsonKey(value = "empty_list_hint")
    private String icon;

    /**
     * Each element is one entry built from the p_title, p_desc and p_is_current keys.
     */
    @JsonKey(value = "list")
    private List<Call> setLevel;

    @JsonKey(value = "title")
    private ApiResult title;

    public static final class Action implements AttachmentItem {

        @JsonKey(value = "label")
        private String id;

        @JsonKey(value = "type")
        private String name;

        @JsonKey(value = "target")
        private String icon;

        public final String getName() {
            return name;
        }

        public final String getIcon() {
            return icon;
        }

        public final String getId() {
            return id;
        }
    }

    public static final class Call implements AttachmentItem {

        @JsonKey(value = "p_title")
        private String id;

        @JsonKey(value = "p_desc")
        private String name;

        /**
         * Kept as the raw JSON string; it is not converted to a boolean here.
         */
        @JsonKey(value = "p_is_current")
        private String icon;

        public final String getName() {
            return name;
        }

        public final String getIcon() {
            return icon;
        }

        public final String getId() {
            return id;
        }
    }

    public final List<Call> getSetLevel() {
        return setLevel;
    }

    /**
     * Takes no argument and only ever sets the flag to true; nothing in this class resets it.
     */
    public final void setIntroduce() {
        introduce = true;
    }

    public final Action getPosition() {
        return position;
    }

    public final boolean isIntroduce() {
        return introduce;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getName() {
        return name;
    }

    public final ApiResult getTitle() {
        return title;
    }
}
