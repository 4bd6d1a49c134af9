/*
 * Holds a string list stored under key "list", returned as is.
 */
package com.qiyukf.unicorn.evaluation.card;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.JsonKey;

import java.util.List;


@JsonField(value = 11056)
public class ListHolder extends CustomAttachment {

    @JsonKey(value = "list")
    private List<String> id;

    /**
     * No default is assigned, so null is possible.
     */
    public final List<String> getId() {
        return id;
    }
}
