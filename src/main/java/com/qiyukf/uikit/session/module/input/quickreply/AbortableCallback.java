/*
 * An adapter over quick-reply question entries that adds a string getter and hands construction
 * and search straight to the AckRequest base class unchanged.
 */
package com.qiyukf.uikit.session.module.input.quickreply;

import android.content.Context;

import com.qiyukf.unicorn.ui.QuestionListResult;

import java.util.List;

import ui.common.widget.list.adapter.AckRequest;
import ui.common.widget.list.adapter.ApiResult;

public class AbortableCallback extends AckRequest<QuestionListResult.QuestionContent> {

    private String muteMode;

    public AbortableCallback(Context context, List<QuestionListResult.QuestionContent> items, ApiResult baseTask) {
        super(context, items, baseTask);
    }

    public String getPosition() {
        return muteMode;
    }

    @Override
    public void search(Object key) {
        super.search(key);
    }
}
