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

    /**
     * One entry of a bot template's list (JSON "list"): a shop header ("category" "1") or a product
     * ("0") with its picture, title, subtitle or info, price, sku and status; tapping a product opens
     * its url ("type" "url") or shows it to be picked ("block").
     */
    public static final class ListItem implements AttachmentItem {
        @JsonKey("category")
        private String category;
        @JsonKey("p_img")
        private String image;
        @JsonKey("p_title")
        private String title;
        @JsonKey("p_sub_title")
        private String info;
        @JsonKey("p_price")
        private String money;
        @JsonKey("p_attr_1")
        private String sku;
        @JsonKey("p_status")
        private String status;
        @JsonKey("type")
        private String type;
        @JsonKey("url")
        private String url;

        public String create() {
            return category;
        }

        public String setKind() {
            return image;
        }

        public String setSize() {
            return title;
        }

        public String bindItem() {
            return info;
        }

        public String getMoney() {
            return money;
        }

        public String getSku() {
            return sku;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    /** The action a bot template's list offers (JSON "action"). */
    public static final class Action implements AttachmentItem {
    }

    /** One tab of a bot template's drawer list (JSON "tabList"): its title and its entries. */
    public static final class ProductInfo implements AttachmentItem {
        @JsonKey("label")
        private String tabTitle;
        @JsonKey("list")
        private java.util.List<ListItem> items;

        public String getTabTitle() {
            return tabTitle;
        }

        public java.util.List<ListItem> getItems() {
            if (items == null) {
                items = new java.util.ArrayList<>();
            }
            return items;
        }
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
