package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.form.BaseForm;

import java.util.List;

import sdk.common.lib.json.parser.JsonEntity;
import com.qiyukf.unicorn.ui.JsonField;

/**
 * 回复猜你想问消息
 *
 */
@Component("reply_asked")
public class ReplyAsked extends BaseForm {

    @JsonField("label")
    private String label;

    /**
     * Read from the "list" key; each entry wraps one "knowledge" string.
     */
    @JsonField("list")
    private List<Knowledge> items;

    public final List<Knowledge> getItems() {
        return items;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * One guessed question, held as plain text.
     */
    public final static class Knowledge implements JsonEntity {

        @JsonField("knowledge")
        private String knowledge;

        public final String getKnowledge() {
            return knowledge;
        }
    }
}
