/*
 * Popup settings read from JSON keys: how many times to repeat, prompt text, an enable flag and a
 * forbidden interval. The getters return the stored values, turning the int flag into a boolean.
 */
package com.qiyukf.unicorn.chattheme;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.ui.JsonKey;

public final class PopupConfig implements AttachmentItem {

    @JsonKey("repeatCount")
    private int repeatCount;
    @JsonKey("prompt")
    private String prompt;
    @JsonKey("enable")
    private int enable;
    @JsonKey("forbiddenInterval")
    private long forbiddenInterval;

    public final int getRepeatCount() {
        return repeatCount;
    }

    public final String getPrompt() {
        return prompt;
    }

    public final boolean isEnable() {
        // Only 1 enables; any other stored value, including the default 0, disables.
        return (enable == 1);
    }

    public final long getForbiddenInterval() {
        return forbiddenInterval;
    }

}
