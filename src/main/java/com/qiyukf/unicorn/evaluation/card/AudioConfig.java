/*
 * Holds a message text, a session id and a rich-message string under their @JsonKey names;
 * getContent and getName both return the message text.
 */
package com.qiyukf.unicorn.evaluation.card;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.JsonKey;


@JsonField(value = 70)
public class AudioConfig extends CustomAttachment {

    @JsonKey(value = "message")
    private String name;

    @JsonKey(value = "sessionid")
    private long id;

    @JsonKey(value = "richmessage")
    private String icon;

    @Override
    public String getContent() {
        return name;
    }

    public final String getName() {
        return name;
    }

    public final long getId() {
        return id;
    }

    public final String getIcon() {
        return icon;
    }

    /**
     * Always true: no field, not even a null message, is checked.
     */
    public boolean isValid() {
        return true;
    }
}
