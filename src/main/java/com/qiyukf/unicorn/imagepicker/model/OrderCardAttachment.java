/*
 * Holds the data of an order or product card carried by a chat message, with each @JsonKey field
 * paired to the JSON key named in its annotation. fromCacheEntry fills a card from a CacheEntry
 * through the setters, turning boolean flags into 1/0 ints, choosing a template for picture-link
 * entries and building tags from either a JSON string or a payload list. The remaining getters and
 * setters read and write single fields with no checks. clone returns super.clone cast to this
 * type, or null when that throws.
 */
package com.qiyukf.unicorn.imagepicker.model;

import android.text.TextUtils;

import com.qiyukf.unicorn.bridge.CacheEntry;
import com.qiyukf.unicorn.chunksend.MessageCallback;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.JsonKey;
import com.qiyukf.unicorn.ui.CustomAttachment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import im.sdk.lib.util.JsonUtil;

@JsonField(value = 121)
public class OrderCardAttachment extends CustomAttachment implements Cloneable {

    @JsonKey(key = "title")
    private String title;

    /**
     * The field name differs from its JSON key: icon is stored under "picture", which is also
     * where fromCacheEntry reads it from (entry.getPicture()).
     */
    @JsonKey(key = "picture")
    private String icon;

    @JsonKey(key = "desc")
    private String desc;

    @JsonKey(key = "actionText")
    private String actionText;

    /**
     * Plain int with no range check; it stays 0 unless set, either directly or by fromCacheEntry.
     */
    @JsonKey(key = "actionTextColor")
    private int actionTextColor;

    /**
     * Stored under the JSON key "url", not "linkUrl".
     */
    @JsonKey(key = "url")
    private String linkUrl;

    @JsonKey(key = "activity")
    private String activity;

    private MessageCallback messageCallback;

    @JsonKey(key = "orderId")
    private String orderId;

    @JsonKey(key = "note")
    private String note;

    @JsonKey(key = "orderStageType")
    private int orderStageType;

    @JsonKey(key = "orderSku")
    private String orderSku;

    @JsonKey(key = "goodsId")
    private String goodsId;

    @JsonKey(key = "goodsCId")
    private String goodsCId;

    @JsonKey(key = "goodsCName")
    private String goodsCName;

    @JsonKey(key = "orderTime")
    private String orderTime;

    @JsonKey(key = "orderStatus")
    private String orderStatus;

    @JsonKey(key = "payMoney")
    private String payMoney;

    @JsonKey(key = "orderCount")
    private String orderCount;

    @JsonKey(key = "productCustomField")
    private String productCustomField;

    /**
     * The boolean field is named openCustomProduct but its JSON key is "isOpenCustomProduct";
     * fromCacheEntry never sets it.
     */
    @JsonKey(key = "isOpenCustomProduct")
    private boolean openCustomProduct;

    /**
     * Stays null unless set; fromCacheEntry leaves it unchanged when the entry supplies neither a
     * tags string nor a non-empty tag list.
     */
    @JsonKey(key = "tags")
    private JSONArray tags;

    /**
     * Holds 1 or 0 when filled by fromCacheEntry, derived from entry.isSendByUser().
     */
    @JsonKey(key = "sendByUser")
    private int sendByUser;

    @JsonKey(key = "intent")
    private String intent;

    @JsonKey(key = "template")
    private String template;

    @JsonKey(key = "cardType")
    private int cardType;

    @JsonKey(key = "show")
    private int show;

    @JsonKey(key = "ext")
    private String ext;

    @JsonKey(key = "activityHref")
    private String activityHref;

    @JsonKey(key = "params")
    private String params;

    @JsonKey(key = "price")
    private String price;

    private boolean isSelected;

    private String source;

    /**
     * Holds 1 or 0 when filled by fromCacheEntry, from its auto argument.
     */
    @JsonKey(key = "auto")
    private int auto;

    private String hint;

    /**
     * Copies the entry's fields onto this card through the setters. It never touches activity,
     * orderSku, orderTime, orderStatus, payMoney, orderCount, productCustomField,
     * openCustomProduct, activityHref or price, so those keep whatever they held before the call.
     */
    public void fromCacheEntry(CacheEntry entry, boolean auto) {
        setTitle(entry.getTitle());
        setDesc(entry.getDesc());
        setIcon(entry.getPicture());
        setLinkUrl(entry.getUrl());
        setNote(entry.getNote());
        setShow(entry.getShow());
        setExt(entry.getExt());
        setActionText(entry.getActionText());
        setActionTextColor(entry.getActionTextColor());
        // Boolean-to-int encoding: true becomes 1 and false becomes 0.
        setSendByUser(entry.isSendByUser() ? 1 : 0);
        setSource(entry.getSource());
        setHint(entry.getHint());
        setSelected(entry.isSelected());
        setMessageCallback(entry.getMessageCallback());
        setCardType(entry.getCardType());
        setGoodsCId(entry.getGoodsCId());
        setGoodsCName(entry.getGoodsCName());
        setGoodsId(entry.getGoodsId());
        setOrderId(entry.getOrderId());
        setIntent(entry.getIntent());
        setParams(entry.getParams());
        setOrderStageType(entry.getOrderStageType());
        // Template is only ever set here, never cleared. A card reused from an earlier
        // picture-link entry keeps "pictureLink" even when the new entry is not a picture link.
        if (entry.isPictureLink()) {
            setTemplate("pictureLink");
        }
        // Tags come either as a raw JSON string or as a list of items
        if (!TextUtils.isEmpty(entry.getTagsJson())) {
            // The string form wins: when tagsJson is non-empty, the tag list is ignored even if it
            // has items.
            setTags(JsonUtil.parseArray(entry.getTagsJson()));
        } else if (entry.getTagList() != null && entry.getTagList().size() > 0) {
            setTags(toJsonArray(entry.getTagList()));
        }
        // auto=true stores 1 and false stores 0, the same encoding used for sendByUser.
        setAuto(auto ? 1 : 0);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public int getActionTextColor() {
        return actionTextColor;
    }

    public void setActionTextColor(int actionTextColor) {
        this.actionTextColor = actionTextColor;
    }

    public int getOrderStageType() {
        return orderStageType;
    }

    public void setOrderStageType(int orderStageType) {
        this.orderStageType = orderStageType;
    }

    public String getOrderSku() {
        return orderSku;
    }

    public void setOrderSku(String orderSku) {
        this.orderSku = orderSku;
    }

    public String getGoodsCId() {
        return goodsCId;
    }

    public void setGoodsCId(String goodsCId) {
        this.goodsCId = goodsCId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsCName() {
        return goodsCName;
    }

    public void setGoodsCName(String goodsCName) {
        this.goodsCName = goodsCName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getProductCustomField() {
        return productCustomField;
    }

    public void setProductCustomField(String productCustomField) {
        this.productCustomField = productCustomField;
    }

    public boolean isOpenCustomProduct() {
        return openCustomProduct;
    }

    public void setOpenCustomProduct(boolean openCustomProduct) {
        this.openCustomProduct = openCustomProduct;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getAuto() {
        return auto;
    }

    public void setAuto(int auto) {
        this.auto = auto;
    }

    public JSONArray getTags() {
        return tags;
    }

    public void setTags(JSONArray tags) {
        this.tags = tags;
    }

    public int getSendByUser() {
        return sendByUser;
    }

    public void setSendByUser(int sendByUser) {
        this.sendByUser = sendByUser;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getActivityHref() {
        return activityHref;
    }

    public void setActivityHref(String activityHref) {
        this.activityHref = activityHref;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public MessageCallback getMessageCallback() {
        return messageCallback;
    }

    public void setMessageCallback(MessageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }

    /**
     * Declared final and narrowed to return OrderCardAttachment, so callers need no cast. If
     * super.clone throws CloneNotSupportedException, the stack trace is printed and null is
     * returned, so a caller must handle null.
     */
    @Override
    public final OrderCardAttachment clone() {
        try {
            return (OrderCardAttachment) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds one JSON object per payload, in list order, each with the keys "label", "url",
     * "focusIframe" and "data". For example, two payloads yield a two-element array. An empty list
     * yields an empty array, but fromCacheEntry never passes one.
     */
    private static JSONArray toJsonArray(List<CacheEntry.Payload> payloads) {
        JSONArray array = new JSONArray();
        for (CacheEntry.Payload payload : payloads) {
            JSONObject object = new JSONObject();
            JsonUtil.put(object, "label", payload.getLabel());
            JsonUtil.put(object, "url", payload.getUrl());
            JsonUtil.put(object, "focusIframe", payload.getFocusIframe());
            JsonUtil.put(object, "data", payload.getData());
            JsonUtil.add(array, object);
        }
        return array;
    }
}
