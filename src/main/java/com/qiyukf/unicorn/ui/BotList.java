package com.qiyukf.unicorn.ui;

import app.CollectionUtils.FileUtils.parse.mapping.field.JsonField;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.evaluation.annotation.AbortableCallback;
import com.qiyukf.unicorn.ui.EvaluationItem;

import java.util.List;

/**
 * 机器人列表
 */
@AbortableCallback(value = 0xD3)
public class BotList extends CustomAttachment {
    /**
     * Read from the singular key "bot". The setter stores the given list itself, not a copy.
     */
    @JsonField(value = "bot")
    private List<EvaluationItem> bots;

    public final void setBots(List<EvaluationItem> bots) {
        this.bots = bots;
    }

    public final List<EvaluationItem> getBots() {
        return bots;
    }

}
