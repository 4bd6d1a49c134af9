/*
 * Holds a list of EvaluationItem entries bound to the JSON key "bot"; the setter stores the given
 * list and the getter returns it.
 */
package com.qiyukf.unicorn.ui;


import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.EvaluationItem;

import java.util.List;

/**
 * 机器人列表
 */
@JsonField(value = 0xD3)
public class BotList extends CustomAttachment {
    @JsonKey(value = "bot")
    private List<EvaluationItem> bots;

    public final void setBots(List<EvaluationItem> bots) {
        this.bots = bots;
    }

    public final List<EvaluationItem> getBots() {
        return bots;
    }

}
