/*
 * Exposes the operator_enable integer raw and tests the kfEntryPosition string for one value.
 */
package com.qiyukf.unicorn.evaluation.card;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.JsonKey;


@JsonField(value = 11111)
public class EntryConfig extends CustomAttachment {
    @JsonKey(value = "operator_enable")
    private int id;

    @JsonKey(value = "kfEntryPosition")
    private String name;

    /**
     * Constant-first equals returns false rather than throwing when the position is null.
     */
    public final boolean isFirstShortcut() {
        return "FIRST_SHORTCUT".equals(name);
    }

    public final int getId() {
        return id;
    }
}
