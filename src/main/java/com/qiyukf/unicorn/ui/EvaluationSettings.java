package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import app.im.session.model.attachment.AttachmentItem;

@JsonField(value = 57)
public class EvaluationSettings extends CustomAttachment {
    @JsonKey(value = "config")
    private EvaluationConfig config;

    public EvaluationSettings() {
    }

    /**
     * Returns 0 when config is missing, and also when sendingRate is null or not a number, because
     * parseFloat throws on both. For example, "0.5" gives 0.5F.
     */
    public final float getSendingRate() {
        if (this.config != null) {
            try {
                return Float.parseFloat(this.config.sendingRate);
            } catch (Exception e) {
                e.printStackTrace();
                return 0.0F;
            }
        }
        return 0.0F;
    }

    /**
     * Any positive switcher enables statistics. Zero, a negative value or a missing config
     * disables them.
     */
    public final boolean isStatisticsEnabled() {
        return this.config != null && this.config.switcher > 0;
    }

    public static final class EvaluationConfig implements AttachmentItem {
        @JsonKey(value = "switch")
        private int switcher;
        @JsonKey(value = "sendingRate")
        private String sendingRate;

        public EvaluationConfig() {
        }
    }

    /** One entry of a bot template's list (JSON "list"). */
    public static final class ListItem implements AttachmentItem {
    }

    /** The action a bot template's list offers (JSON "action"). */
    public static final class Action implements AttachmentItem {
    }

    /** One tab of a bot template's drawer list (JSON "tabList"). */
    public static final class ProductInfo implements AttachmentItem {
    }

    /** The rich evaluation's setting: whether "satisfied" is preselected, and the invitation text. */
    public static final class EvaluationSetting implements AttachmentItem {
        @JsonKey(value = "defaultSatisfied")
        private int defaultSatisfied;
        @JsonKey(value = "richTextInvite")
        private String message;

        public static EvaluationSetting getDefault() {
            return new EvaluationSetting();
        }

        public void fromJson(org.json.JSONObject json) {
            app.im.session.model.attachment.base.BaseAttachment.readFields(this, json);
        }

        public void setDefaultSatisfied(int defaultSatisfied) {
            this.defaultSatisfied = defaultSatisfied;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
