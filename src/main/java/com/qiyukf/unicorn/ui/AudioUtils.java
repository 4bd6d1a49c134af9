/*
 * Models a custom attachment whose ext text holds a JSON array; after the base parse each element
 * becomes a FormItem with label, type, key and value, read back through getItems.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;
import android.text.TextUtils;

import im.sdk.lib.util.JsonUtil;
import app.im.session.model.attachment.base.BaseAttachment;

import com.qiyukf.unicorn.ui.CustomAttachment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonField(value = 0x2B25)
public class AudioUtils extends CustomAttachment {

    @JsonKey(value = "content")
    private String content;

    @JsonKey(value = "ext")
    private String extra;
    private List<FormItem> items = new ArrayList<>();

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    protected void parseJson(JSONObject json) {
        super.parseJson(json);
        // Null or empty ext leaves items empty; this list is only appended to.
        if (!TextUtils.isEmpty(extra)) {
            if (JsonUtil.parseArray(extra) != null) {
                JSONArray array;
                if ((array = JsonUtil.parseArray(extra)) != null) {
                    for (int i = 0; i < array.length(); ++i) {
                        FormItem item;
                        // Each element fills a fresh FormItem by its annotated keys, so list order
                        // follows array order.
                        BaseAttachment.readFields(item = new FormItem(),
                                JsonUtil.getJsonObject(array, i));
                        items.add(item);
                    }
                }
            }
        }
    }

    public final List<FormItem> getItems() {
        return items;
    }

    public static final class FormItem implements AttachmentItem {

        @JsonKey(value = "label")
        private String label;

        @JsonKey(value = "type")
        private int type;

        @JsonKey(value = "key")
        private String key;

        @JsonKey(value = "value")
        private Object value = null;

        public final String getLabel() {
            return label;
        }

        public final JSONArray getJsonArrayValue() {
            // Upload-file items cast the raw value to JSONArray; all others give null.
            return isUploadFile() ? ((JSONArray) value) : null;
        }

        public final String getStringValue() {
            if (isUploadFile()) {
                return null;
            } else {
                // Non-string values become text, so a value of 5 returns "5" and a null value
                // returns "null".
                return value instanceof String ? ((String) value)
                        : String.valueOf(value);
            }

        }

        public final boolean isUploadFile() {
            // Either test suffices: key "uploadFile" with any type, or type 7 with any key.
            return "uploadFile".equals(key) || type == 7;
        }

        public final int getType() {
            return type;
        }
    }
}
