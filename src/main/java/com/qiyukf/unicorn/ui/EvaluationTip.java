/*
 * Adds no fields or behaviour to CustomAttachment; it differs only by its JsonField annotation
 * value.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 9)
public class EvaluationTip extends CustomAttachment {
    public EvaluationTip() {
    }
}
