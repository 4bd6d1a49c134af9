package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.evaluation.annotation.AbortableCallback;

/**
 * Declares no fields of its own. The annotation value 108 is its only setting.
 */
@AbortableCallback(
        value = 108
)
public class EvaluationAck extends CustomAttachment {
    public EvaluationAck() {
    }
}
