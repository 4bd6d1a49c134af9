package com.qiyukf.unicorn.chattheme;

import android.text.TextUtils;

import com.qiyukf.unicorn.ui.ClientOptions;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A form to fill in (the pre-inquiry form of command 11110): its title, a tip and its items, read
 * from the form's fields text, a JSON array of {id, label, type, required, options}.
 */
public class BaseCallback {
    private final long id;
    private final String title;
    private final String tip;
    private final List<UnionItem> items = new ArrayList<>();

    public BaseCallback(long id, ClientOptions form) {
        this.id = id;
        this.title = form.getTitle();
        JSONArray fields = null;
        try {
            fields = TextUtils.isEmpty(form.getFormFieldInfos()) ? null : new JSONArray(form.getFormFieldInfos());
        } catch (Exception e) {
            // no fields to show
        }
        String tip = null;
        for (int i = 0; fields != null && i < fields.length(); i++) {
            JSONObject field = fields.optJSONObject(i);
            if (field != null && field.has("tip")) {
                tip = field.optString("tip");
            } else if (field != null) {
                items.add(new UnionItem(field));
            }
        }
        this.tip = tip;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }

    public List<UnionItem> getItems() {
        return items;
    }

    /** One item: 1 text, 2 long text, 3 number, 4/5 choice, 6 date and time, 9 phone, 10 e-mail. */
    public static class UnionItem {
        private final long id;
        private final String label;
        private final int type;
        private final boolean required;
        private final String[] options;

        UnionItem(JSONObject field) {
            id = field.optLong("id");
            label = field.optString("label");
            type = field.optInt("type", 1);
            required = field.optBoolean("required");
            JSONArray list = field.optJSONArray("options");
            options = new String[list == null ? 0 : list.length()];
            for (int i = 0; i < options.length; i++) {
                options[i] = list.optString(i);
            }
        }

        public long getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public int getType() {
            return type;
        }

        public boolean isRequired() {
            return required;
        }

        public String[] getOptions() {
            return options;
        }
    }
}
