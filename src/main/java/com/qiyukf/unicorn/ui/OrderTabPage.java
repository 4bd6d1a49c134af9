/*
 * Holds a page of order data carried as a custom attachment: a list of tabs, the selected tab id,
 * a list of order entries, a total and a code, each field bound to a JSON key by its annotation.
 * Nothing in these classes assigns the fields, so they are filled from outside. Each getter
 * returns the stored value as is, which is null or zero if the field was never filled.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.ui.CustomAttachment;

import java.util.List;

@SuppressWarnings("unused")
@JsonField(value = 11083)
public class OrderTabPage extends CustomAttachment {

    @JsonKey(value = "tabList")
    private List<OrderTab> tabList;

    /**
     * The field named id is read from the JSON key "code", so getId returns that key's value.
     */
    @JsonKey(value = "code")
    private int id;

    /**
     * Kept as a string, the same type that OrderTab.getTabId returns.
     */
    @JsonKey(value = "currentTabId")
    private String currentTabId;

    @JsonKey(value = "orderList")
    private List<OrderItem> orderList;

    /**
     * Stored separately and not computed from orderList, so it need not equal orderList.size().
     */
    @JsonKey(value = "total")
    private int total;

    public final int getTotal() {
        return total;
    }

    /**
     * Returns the stored list reference itself, so a caller that changes the list changes this
     * object's data.
     */
    public final List<OrderTab> getTabList() {
        return tabList;
    }

    public final List<OrderItem> getOrderList() {
        return orderList;
    }

    public final String getCurrentTabId() {
        return currentTabId;
    }

    public final int getId() {
        return id;
    }

    /**
     * One order entry. Amounts, counts and times are kept as unparsed strings, and eventType is
     * its only int field.
     */
    public static final class OrderItem implements AttachmentItem {
        @JsonKey(value = "orderCount")
        private String orderCount;
        @JsonKey(value = "orderId")
        private String orderId;
        @JsonKey(value = "idName")
        private String idName;
        @JsonKey(value = "desc")
        private String desc;
        @JsonKey(value = "payMoney")
        private String payMoney;
        @JsonKey(value = "price")
        private String price;
        @JsonKey(value = "title")
        private String title;
        @JsonKey(value = "picture")
        private String picture;
        @JsonKey(value = "eventType")
        private int eventType;

        @JsonKey(value = "orderTime")
        private String orderTime;

        @JsonKey(value = "url")
        private String url;

        @JsonKey(value = "orderSku")
        private String orderSku;

        @JsonKey(value = "orderStatus")
        private String orderStatus;

        public final String getTitle() {
            return title;
        }

        public final String getPayMoney() {
            return payMoney;
        }

        public final String getDesc() {
            return desc;
        }

        public final String getIdName() {
            return idName;
        }

        public final String getOrderStatus() {
            return orderStatus;
        }

        public final String getOrderId() {
            return orderId;
        }

        public final String getOrderSku() {
            return orderSku;
        }

        public final String getPicture() {
            return picture;
        }

        public final String getUrl() {
            return url;
        }

        public final String getOrderCount() {
            return orderCount;
        }

        public final String getPrice() {
            return price;
        }

        public final int getEventType() {
            return eventType;
        }

        public final String getOrderTime() {
            return orderTime;
        }
    }

    /**
     * Tab entry whose id field is read from the JSON key "tabId" and exposed through getTabId.
     */
    public static final class OrderTab implements AttachmentItem {
        @JsonKey(value = "tabId")
        private String id;
        @JsonKey(value = "tabName")
        private String tabName;

        public final String getTabId() {
            return id;
        }

        public final String getTabName() {
            return tabName;
        }
    }
}
