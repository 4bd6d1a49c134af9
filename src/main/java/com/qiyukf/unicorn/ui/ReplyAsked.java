/*
 * Form component for a suggested-questions reply: a label plus a list of knowledge entries read
 * from "label" and "list".
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.template.BaseForm;

import java.util.List;

import sdk.common.lib.json.parser.JsonEntity;

/**
 * 回复猜你想问消息
 *
 */
@Component("reply_asked")
public class ReplyAsked extends BaseForm {

    @JsonKey("label")
    private String label;

    @JsonKey("list")
    private List<Knowledge> items;

    public final List<Knowledge> getItems() {
        return items;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Wraps one "knowledge" string from each element of the "list" array.
     */
    public final static class Knowledge implements JsonEntity {

        @JsonKey("knowledge")
        private String knowledge;

        public final String getKnowledge() {
            return knowledge;
        }
    }
}
