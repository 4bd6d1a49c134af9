/*
 * Wraps one integer flag tagged "evaluated" and reports whether it is zero.
 */
package com.qiyukf.unicorn.evaluation.card;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.JsonKey;


@JsonField(value = 10107)
public class ApiResult extends CustomAttachment {

    @JsonKey(value = "evaluated")
    private int id;

    /**
     * Any nonzero value, negative included, reads as evaluated.
     */
    public final boolean isNotEvaluated() {
        return id == 0;
    }
}
