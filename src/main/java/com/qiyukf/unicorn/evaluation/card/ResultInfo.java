/*
 * Holds one integer read under key "result" and returns it unchanged; its meaning is left to
 * callers.
 */
package com.qiyukf.unicorn.evaluation.card;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.JsonKey;


@JsonField(value = 11055)
public class ResultInfo extends CustomAttachment {

    @JsonKey(value = "result")
    private int id;

    public final int getId() {
        return id;
    }
}
