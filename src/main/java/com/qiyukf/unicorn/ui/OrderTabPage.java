package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.evaluation.BaseModel;
import com.qiyukf.unicorn.evaluation.annotation.AttachType;
import sdk.core.message.attach.json.JsonModel;
import com.qiyukf.unicorn.ui.JsonField;

import java.util.List;

@SuppressWarnings("unused")
@AttachType(value = 11083)
public class OrderTabPage extends BaseModel {

    @JsonField(value = "tabList")
    private List<OrderTab> tabList;

    /**
     * The JSON key is "code", not "id". getId returns this value, so renaming the key changes what
     * getId reports.
     */
    @JsonField(value = "code")
    private int id;

    @JsonField(value = "currentTabId")
    private String currentTabId;

    @JsonField(value = "orderList")
    private List<OrderItem> orderList;

    @JsonField(value = "total")
    private int total;

    /**
     * The getters return fields as stored. Lists are not copied, and nothing here replaces a
     * missing list with an empty one.
     */
    public final int getTotal() {
        return total;
    }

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

    public static final class OrderItem implements JsonModel {
        @JsonField(value = "orderCount")
        private String orderCount;
        @JsonField(value = "orderId")
        private String orderId;
        @JsonField(value = "idName")
        private String idName;
        @JsonField(value = "desc")
        private String desc;
        /**
         * The money, price and count values are kept as strings. Nothing here parses or checks
         * them as numbers.
         */
        @JsonField(value = "payMoney")
        private String payMoney;
        @JsonField(value = "price")
        private String price;
        @JsonField(value = "title")
        private String title;
        @JsonField(value = "picture")
        private String picture;
        /**
         * An int field stays 0 when the JSON never supplies it.
         */
        @JsonField(value = "eventType")
        private int eventType;

        @JsonField(value = "orderTime")
        private String orderTime;

        @JsonField(value = "url")
        private String url;

        @JsonField(value = "orderSku")
        private String orderSku;

        @JsonField(value = "orderStatus")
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

    public static final class OrderTab implements JsonModel {
        /**
         * The key is "tabId", while the field is named id. getTabId returns it.
         */
        @JsonField(value = "tabId")
        private String id;
        @JsonField(value = "tabName")
        private String tabName;

        public final String getTabId() {
            return id;
        }

        public final String getTabName() {
            return tabName;
        }
    }
}
