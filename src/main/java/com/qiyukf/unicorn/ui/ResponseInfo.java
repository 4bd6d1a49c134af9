/*
 * Holds a worksheet-template form described by JSON. The annotated fields take JSON keys directly,
 * and "forms" is kept as a raw string. parseJson then turns that string into the list of
 * AbortableCallback field entries returned by getLevel. Two boolean flags are set outside JSON:
 * markCommit sets the "hasCommit" flag and setMuteMode sets muteMode, and neither method ever sets
 * a flag back to false.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;
import android.text.TextUtils;

import com.qiyukf.unicorn.template.BaseForm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.qiyukf.unicorn.ui.Component;
import app.im.session.model.attachment.base.BaseAttachment;
import im.sdk.lib.util.JsonUtil;

@Component(value = "auto_worksheet")
public class ResponseInfo extends BaseForm implements AttachmentItem {
    @JsonKey(value = "autoGuide")
    private String autoGuide;
    @JsonKey(value = "label")
    private String icon;
    @JsonKey(value = "hasCommit")
    private boolean setIntroduce;
    @JsonKey(value = "sessionId")
    private String name;
    @JsonKey(value = "id")
    private String introduce;
    @JsonKey(value = "isEco")
    private boolean path;
    @JsonKey(value = "forms")
    private String position;
    @JsonKey(value = "params")
    private String setLevel;
    /**
     * No JSON key maps to this field. It starts false and only setMuteMode changes it, to true.
     */
    private boolean muteMode = false;
    /**
     * Filled by parseJson from the raw "forms" string. getLevel returns this same list object, so
     * callers see later rebuilds and can alter its contents.
     */
    private List<AbortableCallback> level = new ArrayList<>();

    public final void markCommit() {
        this.setIntroduce = true;
    }

    public final boolean isMuteMode() {
        return muteMode;
    }

    public final boolean hasCommit() {
        return setIntroduce;
    }

    public final List<AbortableCallback> getLevel() {
        return level;
    }

    @Override
    protected void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
        // An empty or absent "forms" value returns early and leaves the existing list as it was.
        if (TextUtils.isEmpty(position)) {
            return;
        }
        // Rebuild the form field list from the raw "forms" JSON array
        JSONArray level = JsonUtil.parseArray(position);
        // A string that does not parse as an array also keeps the previous entries, because
        // clearing happens only once a valid array is in hand.
        if (level == null) {
            return;
        }
        // The local array shadows the field here, so this.level is needed to reach the list.
        // Clearing first keeps a repeated parse from piling up duplicate entries.
        this.level.clear();
        for (int i = 0; i < level.length(); i++) {
            AbortableCallback field = new AbortableCallback();
            // Each array element is read into its own fresh AbortableCallback, so a three-element
            // array yields three entries in array order.
            BaseAttachment.readFields(field, JsonUtil.getObjectAt(level, i));
            this.level.add(field);
        }
    }

    public final String getName() {
        return name;
    }

    public final String getIntroduce() {
        return introduce;
    }

    public final boolean isPath() {
        return path;
    }

    public final String getAutoGuide() {
        return autoGuide;
    }

    public final void setMuteMode() {
        muteMode = true;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getParams() {
        return setLevel;
    }

    /**
     * One form field. Its value has no JSON key and is set only through setValue, apart from the
     * JSON-read prefill.
     */
    public static final class AbortableCallback implements AttachmentItem {
        @JsonKey(value = "label")
        private String label;
        @JsonKey(value = "id")
        private String id;
        @JsonKey(value = "type")
        private int type;
        @JsonKey(value = "hint")
        private String hint;
        @JsonKey(value = "details")
        private String details;
        private String value;
        @JsonKey(value = "required")
        private int required;

        @JsonKey(value = "prefill")
        private String prefill;



        public final void setValue(String value) {
            this.value = value;
        }

        public final String getPrefill() {
            return prefill;
        }

        public final String getId() {
            return id;
        }

        public final int getType() {
            return type;
        }

        public final String getHint() {
            return hint;
        }

        public final String getDetails() {
            return details;
        }

        public final String getValue() {
            return value;
        }

        public final int getRequired() {
            return required;
        }

        public final String getLabel() {
            return label;
        }


    }
}
