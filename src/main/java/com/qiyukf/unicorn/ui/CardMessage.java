/*
 * Models a card-style chat attachment whose annotated fields take their values from JSON keys, and
 * turns the raw "cards" and "floatCards" JSON strings into typed lists. Those lists are rebuilt by
 * parseCards, which runs after parseJson and at the end of setCardJson once that method has pulled
 * msgtype, cards and floatCards out of a whole card JSON object. Each list entry is a PanelInfo or
 * AckRequestInfo filled by BaseAttachment.readFields. Several getters here and in StyleInfo return
 * a theme style value when the stored string is empty. Float-card data and pages are read again
 * from the stored floatCards string on every call, not from the parsed list.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;
import android.text.TextUtils;

import com.qiyukf.unicorn.FileUtils;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.files.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import im.sdk.lib.util.JsonUtil;

/**
 * Each annotated field receives the value under its key, so field names do not match the keys. The
 * two lists below carry no key and are filled only by parseCards.
 */
@JsonField(value = 124)
public class CardMessage extends CustomAttachment {

    @JsonKey(key = "sessionid")
    private long id;

    @JsonKey(key = "msgtype")
    private String name;

    /**
     * Holds the raw string last passed to setCardJson, even when that string is not a JSON object.
     */
    @JsonKey(key = "cardJson")
    private String muteMode;

    /**
     * JSON array text from the "cards" key; parseCards turns it into getSortOrder.
     */
    @JsonKey(key = "cards")
    private String setIntroduce;

    @JsonKey(key = "auto")
    private int icon;

    @JsonKey(key = "intent")
    private String level;

    @JsonKey(key = "actionText")
    private String setLevel;


    @JsonKey(key = "actionTextColor")
    private String position;

    /**
     * JSON array text from the "floatCards" key; it feeds setMuteMode through parseCards and is
     * read again by getFloatCardData and getFloatCardPage.
     */
    @JsonKey(key = "floatCards")
    private String path;


    @JsonKey(key = "hideAction")
    private int introduce;

    @JsonKey(key = "sendByUser")
    private int sendByUser;



    @JsonKey(key = "params")
    private String fileSize;

    /**
     * Parsed cards, in the order of the source array. The list object is final and only cleared
     * and refilled, so references handed out by getProductCards see every rebuild.
     */
    private final List<PanelInfo> getSortOrder = new ArrayList<>();

    /**
     * Parsed float cards, in source order; like getSortOrder, the same list object is refilled in
     * place.
     */
    private final List<AckRequestInfo> setMuteMode = new ArrayList<>();

    /**
     * Rebuilds both lists from their JSON strings. An empty string or a failed parse leaves that
     * list untouched, so old entries survive.
     */
    private void parseCards() {
        if (!TextUtils.isEmpty(setIntroduce)) {
            JSONArray array = JsonUtil.toJSONArray(setIntroduce);
            // An unparsable cards string leaves getSortOrder as it was. The float-card block below
            // still runs.
            if (array != null) {
                getSortOrder.clear();
                for (int i = 0; i < array.length(); i++) {
                    PanelInfo card = new PanelInfo();
                    app.im.session.model.attachment.base.BaseAttachment.readFields(card, JsonUtil.getJSONObject(array, i));
                    getSortOrder.add(card);
                }
            }
        }
        // If the floatCards text fails to parse, the method returns here; nothing else runs after
        // this block, so the effect matches skipping it.
        if (!TextUtils.isEmpty(path)) {
            JSONArray array = JsonUtil.toJSONArray(path);
            if (array == null) {
                return;
            }
            setMuteMode.clear();
            for (int i = 0; i < array.length(); i++) {
                AckRequestInfo card = new AckRequestInfo();
                app.im.session.model.attachment.base.BaseAttachment.readFields(card, JsonUtil.getJSONObject(array, i));
                setMuteMode.add(card);
            }
        }
    }

    public final long getSessionId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getMuteMode() {
        return muteMode;
    }

    public final String getFileSize() {
        return fileSize;
    }

    public final String getActionText() {
        return setLevel;
    }

    /**
     * Uses the theme style's title value when no actionTextColor was given.
     */
    public final String getPosition() {
        return TextUtils.isEmpty(position) ? ThemeManager.getInstance().getStyle().setMuteMode().getTitle() : position;
    }

    /**
     * Returns the "data" array of the float card at index as JSON text, parsing the whole
     * floatCards string again each time.
     */
    public final String getFloatCardData(int index) {
        return JsonUtil.getJSONArray(JsonUtil.getJSONObject(JsonUtil.toJSONArray(path), index), "data").toString();
    }

    // Splits the data of one float card into pageCount pages and returns the requested page
    public final String getFloatCardPage(int index, int pageCount, int page) {
        JSONArray array = JsonUtil.getJSONArray(JsonUtil.getJSONObject(JsonUtil.toJSONArray(path), index), "data");
        // Rounds up so every element lands on some page: 10 elements over 3 pages gives pageSize
        // 4, and pages 0, 1 and 2 hold 4, 4 and 2 elements.
        int pageSize = (int) Math.ceil((double) array.length() / pageCount);
        JSONArray pageArray = new JSONArray();
        // Page numbers start at 0. With 10 elements and pageSize 4, page 2 starts at 8; the length
        // check stops the loop after element 9, and a page past the end gives an empty array.
        int start = page * pageSize;
        for (int i = start; i < start + pageSize && i < array.length(); i++) {
            JsonUtil.put(pageArray, JsonUtil.getJSONObject(array, i));
        }
        return pageArray.toString();
    }

    public final int getIntroduce() {
        return introduce;
    }

    public final int getSendByUser() {
        return sendByUser;
    }

    /**
     * Returns the internal list itself, so changes by the caller alter this message's parsed
     * cards.
     */
    public final List<PanelInfo> getProductCards() {
        return getSortOrder;
    }

    public final int getIcon() {
        return icon;
    }

    public final List<AckRequestInfo> getRowInfos() {
        return setMuteMode;
    }

    public final String getLevel() {
        return level;
    }

    public final void setFileSize(String path) {
        this.fileSize = path;
    }

    public final void setSendByUser(int read) {
        this.sendByUser = read;
    }

    public final void setIntent(String sendByUser) {
        this.level = sendByUser;
    }

    public final void setActionText(String actionText) {
        this.setLevel = actionText;
    }

    public final void setActionTextColor(String actionTextColor) {
        this.position = actionTextColor;
    }

    /**
     * Stores the raw string first, then returns early if it is not a JSON object, leaving name and
     * both card strings as they were.
     */
    public final void setCardJson(String cardJson) {
        this.muteMode = cardJson;
        JSONObject object = JsonUtil.toJSONObject(cardJson);
        if (object == null) {
            return;
        }
        // An object without "msgtype" gets the name "cardMessage".
        if (object.has("msgtype")) {
            name = JsonUtil.getString(object, "msgtype");
        } else {
            name = "cardMessage";
        }
        // A missing "cards" or "floatCards" key keeps the earlier string, and parseCards then
        // rebuilds that list from the old value.
        if (object.has("cards")) {
            setIntroduce = JsonUtil.getJSONArray(object, "cards").toString();
        }
        if (object.has("floatCards")) {
            path = JsonUtil.getJSONArray(object, "floatCards").toString();
        }
        parseCards();

    }


    @Override
    public String getContent() {
        // The localized card notice needs an app context; without one the superclass text is used.
        if (FileUtils.getContext() != null) {
            return FileUtils.getContext().getString(R.string.ysf_msg_notify_card);
        }
        return super.getContent();
    }


    @Override
    protected void parseJson(JSONObject object) {
        // The superclass parse runs first, and parseCards then derives both lists from the cards
        // and floatCards strings it may have set.
        super.parseJson(object);

        parseCards();

    }

    public static final class ProductCard implements AttachmentItem {

        @JsonKey(key = "action")
        private int action;

        @JsonKey(key = "url")
        private String url;

        @JsonKey(key = "sku")
        private String sku;

        @JsonKey(key = "title")
        private String title;

        @JsonKey(key = "subtitle")
        private String subtitle;

        @JsonKey(key = "picture")
        private String picture;

        @JsonKey(key = "desc")
        private String desc;

        @JsonKey(key = "count")
        private String count;

        @JsonKey(key = "price")
        private String price;

        @JsonKey(key = "payMoney")
        private String payMoney;

        @JsonKey(key = "current")
        private int current;

        @JsonKey(key = "status")
        private String status;

        @JsonKey(key = "content")
        private String content;

        public final String getCount() {
            return count;
        }

        public final String getStatus() {
            return status;
        }


        public final String getSubtitle() {
            return subtitle;
        }

        public final String getPayMoney() {
            return payMoney;
        }

        public final String getUrl() {
            return url;
        }

        public final String getSku() {
            return sku;
        }

        public final String getContent() {
            return content;
        }

        public final String getTitle() {
            return title;
        }

        public final String getPrice() {
            return price;
        }

        public final String getPicture() {
            return picture;
        }

        public final String getDesc() {
            return desc;
        }

        public final int getCurrent() {
            return current;
        }

        public final int getAction() {
            return action;
        }
    }

    public static final class StyleInfo implements AttachmentItem {


        @JsonKey(key = "fontSize")
        private String fontSize;

        @JsonKey(key = "fontColor")
        private String fontColor;

        @JsonKey(key = "subFontSize")
        private String subFontSize;

        @JsonKey(key = "subFontColor")
        private String subFontColor;

        @JsonKey(key = "sunFontColor")
        private String sunFontColor;

        @JsonKey(key = "backgroundColor")
        private String backgroundColor;

        @JsonKey(key = "pt")
        private int pt;

        @JsonKey(key = "pb")
        private int pb;

        @JsonKey(key = "pl")
        private int pl;

        @JsonKey(key = "pr")
        private int pr;

        @JsonKey(key = "divider")
        private int divider;


        public final String getSunFontColor() {
            return TextUtils.isEmpty(sunFontColor) ? ThemeManager.getInstance().getStyle().setMuteMode().getSubtitle() : sunFontColor;
        }

        /**
         * Strips a "px" suffix, parses the rest and scales it with dpToPx, so "16px" and "16" give
         * the same result.
         */
        public final int getTitleSize() {
            try {
                if (fontSize.contains("px")) {
                    return ScreenUtils.dpToPx(Integer.parseInt(fontSize.replace("px", "")));
                } else {
                    return ScreenUtils.dpToPx(Integer.parseInt(fontSize));
                }
            } catch (Exception e) {
                // A null or non-numeric fontSize lands here; this 14 is returned as is, not passed
                // through dpToPx like parsed sizes.
                return 14;
            }
        }

        public final int getPl() {
            return pl;
        }

        public final int getPr() {
            return pr;
        }


        /**
         * Same parsing as getTitleSize but returns the raw number without scaling; "18px" gives
         * 18, and a null or bad value gives 14.
         */
        public final int getFontSizeInt() {
            try {
                if (fontSize.contains("px")) {
                    return Integer.parseInt(fontSize.replace("px", ""));
                } else {
                    return Integer.parseInt(fontSize);
                }
            } catch (Exception e) {
                return 14;
            }
        }

        /**
         * Parses subFontSize the same way; a missing or non-numeric value gives 14.
         */
        public final int getSubFontSizeInt() {
            try {
                if (subFontSize.contains("px")) {
                    return Integer.parseInt(subFontSize.replace("px", ""));
                } else {
                    return Integer.parseInt(subFontSize);
                }
            } catch (Exception e) {
                return 14;
            }
        }

        public final int getFontColorInt() {
            return pb;
        }

        /**
         * An empty backgroundColor falls back to the theme style's background colour.
         */
        public final String getBackgroundColor() {
            return TextUtils.isEmpty(backgroundColor) ? ThemeManager.getInstance().getStyle().getBackgroundColor() : backgroundColor;
        }

        /**
         * An empty subFontColor falls back to the theme style's subtitle value, the same fallback
         * getSunFontColor uses.
         */
        public final String getSubFontColor() {
            return TextUtils.isEmpty(subFontColor) ? ThemeManager.getInstance().getStyle().setMuteMode().getSubtitle() : subFontColor;
        }

        public final int getPt() {
            return pt;
        }

        public final int getDividerInt() {
            return divider;
        }

        /**
         * Returns fontColor, or the theme style's title value when it is empty.
         */
        public final String getDivider() {
            return TextUtils.isEmpty(fontColor) ? ThemeManager.getInstance().getStyle().setMuteMode().getTitle() : fontColor;
        }
    }

    public static final class PanelInfo implements AttachmentItem {

        @JsonKey(key = "type")
        private String type;

        @JsonKey(key = "numInRow")
        private int numInRow;

        @JsonKey(key = "data")
        private List<ProductCard> data;

        @JsonKey(key = "style")
        private StyleInfo style;

        @JsonKey(key = "orderId")
        private String orderId;

        @JsonKey(key = "url")
        private String url;


        @JsonKey(key = "img")
        private String img;


        @JsonKey(key = "orderTime")
        private String orderTime;


        @JsonKey(key = "content")
        private String content;


        @JsonKey(key = "subContent")
        private String subContent;


        public final int getNumInRow() {
            return numInRow;
        }

        public final String getPayloadUrl() {
            return url;
        }

        public final String getOrderTime() {
            return orderTime;
        }

        public final String getOrderId() {
            return orderId;
        }

        public final String getSubContent() {
            return subContent;
        }

        public final String getType() {
            return type;
        }

        /**
         * Creates an empty StyleInfo on first access when the JSON had no style, so callers never
         * get null; its getters then give their theme or default values.
         */
        public final StyleInfo getStyle() {
            if (style == null) {
                style = new StyleInfo();
            }
            return style;
        }

        public final String getContent() {
            return content;
        }

        public final String getImg() {
            return img;
        }

        public final List<ProductCard> getData() {
            return data;
        }
    }

    public static final class AckRequestInfo implements AttachmentItem {

        @JsonKey(key = "type")
        private String type;

        @JsonKey(key = "numInRow")
        private int numInRow;

        @JsonKey(key = "style")
        private StyleInfo style;

        /**
         * Unlike PanelInfo.getStyle, this returns null when the JSON had no style.
         */
        public final StyleInfo getStyle() {
            return style;
        }

        public final int getNumInRowValue() {
            return numInRow;
        }

        public final String getType() {
            return type;
        }
    }

}
