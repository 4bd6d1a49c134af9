/*
 * Form component for an order status card, with a title, a label and a list of operations bound
 * from "title", "label" and "list". Each operation keeps its type, target, valid operation and
 * params as plain strings.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.template.BaseForm;

import java.util.List;


/**
 * 订单状态
 *
 */
@Component("order_status")
public class OrderStatusVo extends BaseForm {

    @JsonKey("title")
    private String title;

    @JsonKey("label")
    private String label;

    @JsonKey("list")
    private List<Operation> items;

    public final String getTitle() {
        return title;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this form's state.
     */
    public final List<Operation> getItems() {
        return items;
    }

    /**
     * One entry in the "list" array, usable as an attachment item.
     */
    public static final class Operation implements AttachmentItem {

        @JsonKey("type")
        private String type;

        @JsonKey("target")
        private String target;

        /**
         * Bound from the snake_case key "valid_operation".
         */
        @JsonKey("valid_operation")
        private String validOperation;

        @JsonKey("params")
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
