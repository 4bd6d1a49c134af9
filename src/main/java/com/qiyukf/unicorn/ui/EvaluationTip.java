package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.evaluation.annotation.AbortableCallback;

/**
 * Declares no fields of its own. The annotation value 9 is its only setting.
 */
@AbortableCallback(
        value = 9
)
public class EvaluationTip extends CustomAttachment {
    public EvaluationTip() {
    }
}
