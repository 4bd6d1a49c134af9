/*
 * Worksheet template attachment, registered under the component name ysf_template_auto_worksheet,
 * holding an id and a list of form items. Setters fill the fields first. toJson then turns them
 * into a JSON object whose forms array gives each item's label, key and value in list order.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.goods.AbortableCallback;

import im.sdk.lib.util.JsonUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Component(value = "ysf_template_auto_worksheet")
public class WorksheetTemplate extends AbortableCallback implements AttachmentItem {

    @JsonKey(value = "id")
    private String id;

    @JsonKey(value = "forms")
    private List<FormItem> forms;

    public final void setForms(List<FormItem> forms) {
        this.forms = forms;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * Forms must be set first, since looping over a null list throws NullPointerException. For id
     * "w1" and one item with label "Name", key "name" and value 5, the output is
     * {"id":"w1","forms":[{"label":"Name","key":"name","value":5}]}.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtil.put(json, "id", id);

        JSONArray formsJson = new JSONArray();
        for (FormItem item : forms) {
            JSONObject formsItemJson = new JSONObject();
            JsonUtil.put(formsItemJson, "label", item.getLabel());
            JsonUtil.put(formsItemJson, "key", item.getKey());
            // The value is typed Object, so it is written with putValue instead of put.
            JsonUtil.putValue(formsItemJson, "value", item.getValue());
            JsonUtil.add(formsJson, formsItemJson);
        }
        JsonUtil.putArray(json, "forms", formsJson);

        return json;
    }

    /**
     * Form item contents
     */
    public static final class FormItem implements AttachmentItem {

        @JsonKey(value = "label")
        private String label;

        @JsonKey(value = "key")
        private String key;

        /**
         * Typed Object so that a form item can hold any kind of value.
         */
        @JsonKey(value = "value")
        private Object value;

        /**
         * required, type and columnType are held here, but toJson leaves them out of its output.
         */
        @JsonKey(value = "required")
        private boolean required;

        @JsonKey(value = "type")
        private int type;

        @JsonKey(value = "columnType")
        private String columnType;

        public final void setType(int type) {
            this.type = type;
        }

        public final void setRequired(boolean required) {
            this.required = required;
        }

        public final void setLabel(String label) {
            this.label = label;
        }

        public final void setKey(String key) {
            this.key = key;
        }

        public final String getLabel() {
            return label;
        }

        public final Object getValue() {
            return value;
        }

        public final void setColumnType(String columnType) {
            this.columnType = columnType;
        }

        public final void setValue(Object value) {
            this.value = value;
        }

        public final String getKey() {
            return key;
        }
    }
}
