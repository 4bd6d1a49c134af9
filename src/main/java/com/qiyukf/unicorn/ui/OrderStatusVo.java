package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.form.BaseForm;

import java.util.List;

import sdk.common.lib.json.parser.JsonEntity;
import com.qiyukf.unicorn.ui.JsonField;

/**
 * 订单状态
 *
 */
@Component("order_status")
public class OrderStatusVo extends BaseForm {

    @JsonField("title")
    private String title;

    @JsonField("label")
    private String label;

    /**
     * Read from the JSON key "list"; each entry becomes an Operation.
     */
    @JsonField("list")
    private List<Operation> items;

    public final String getTitle() {
        return title;
    }

    public final String getLabel() {
        return label;
    }

    public final List<Operation> getItems() {
        return items;
    }

    /**
     * One entry of the order status list; every field keeps the raw string from its JSON key.
     */
    public static final class Operation implements JsonEntity {

        @JsonField("type")
        private String type;

        @JsonField("target")
        private String target;

        @JsonField("valid_operation")
        private String validOperation;

        /**
         * params stays a string here and is not parsed into an object.
         */
        @JsonField("params")
        private String params;

        public final String getTarget() {
            return target;
        }

        public final String getValidOperation() {
            return validOperation;
        }

        public final String getParams() {
            return params;
        }

        public final String getType() {
            return type;
        }
    }
}
