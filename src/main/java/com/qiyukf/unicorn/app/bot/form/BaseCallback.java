/*
 * Models a static-union bot form as a list of union entries, each typed by its JSON "type" and
 * carrying a raw "detail" JSON object. The type predicates decide how an entry is treated, and the
 * string getters read label, url, target and params out of the detail object on each call rather
 * than storing them in fields.
 */
package com.qiyukf.unicorn.app.bot.form;

import android.text.TextUtils;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.template.BaseForm;

import com.qiyukf.unicorn.ui.JsonKey;

import java.util.List;

import org.json.JSONObject;

@Component(value = "static_union")
public class BaseCallback
        extends BaseForm {
    @JsonKey(value = "unions")
    private List<AbortableCallback> name;

    public final List<AbortableCallback> getUnions() {
        return this.name;
    }

    public static final class AbortableCallback
            implements app.CollectionUtils.FileUtils.Annotations.BaseTask.Call {
        @JsonKey(value = "type")
        private String id;
        @JsonKey(value = "detail")
        private transient JSONObject name;

        /**
         * A link kind needs two checks: the entry type must be "link" and the detail's own "type"
         * must match; for example, type "link" with detail type "tel" makes isTelLink true and
         * isUrlLink false. TextUtils.equals returns false when only one side is null, so a missing
         * type matches none of these strings.
         */
        public final boolean isUrlLink() {
            return TextUtils.equals(this.id, "link")
                    && TextUtils.equals(app.CollectionUtils.FileUtils.JsonHolder.JsonUtil.getString(this.name, "type"), "url");
        }

        public final boolean isRichText() {
            return TextUtils.equals(this.id, "richText");
        }

        public final String getUrl() {
            return app.CollectionUtils.FileUtils.JsonHolder.JsonUtil.getString(this.name, "url");
        }

        public final boolean isTelLink() {
            return TextUtils.equals(this.id, "link")
                    && TextUtils.equals(app.CollectionUtils.FileUtils.JsonHolder.JsonUtil.getString(this.name, "type"), "tel");
        }

        public final String getLabel() {
            return app.CollectionUtils.FileUtils.JsonHolder.JsonUtil.getString(this.name, "label");
        }

        public final String getTarget() {
            return app.CollectionUtils.FileUtils.JsonHolder.JsonUtil.getString(this.name, "target");
        }

        public final String getParams() {
            return app.CollectionUtils.FileUtils.JsonHolder.JsonUtil.getString(this.name, "params");
        }

        public final boolean isBlockLink() {
            return TextUtils.equals(this.id, "link")
                    && TextUtils.equals(app.CollectionUtils.FileUtils.JsonHolder.JsonUtil.getString(this.name, "type"), "block");
        }

        /**
         * The image and rich-text checks look only at the entry type, never at the detail object.
         */
        public final boolean isImage() {
            return TextUtils.equals(this.id, "image");
        }
    }
}
