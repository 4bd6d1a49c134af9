package com.qiyukf.unicorn.chattheme;

import app.CollectionUtils.FileUtils.Model.Config.Call;
import app.CollectionUtils.FileUtils.Model.Config.Annotation.AbortableCallback;

/**
 * Config object for a popup. Only enable == 1 counts as enabled, so 0 or any other number reads as
 * off.
 */
public final class PopupConfig implements Call {

    @AbortableCallback("repeatCount")
    private int repeatCount;
    @AbortableCallback("prompt")
    private String prompt;
    @AbortableCallback("enable")
    private int enable;
    @AbortableCallback("forbiddenInterval")
    private long forbiddenInterval;

    public final int getRepeatCount() {
        return repeatCount;
    }

    public final String getPrompt() {
        return prompt;
    }

    public final boolean isEnable() {
        return (enable == 1);
    }

    public final long getForbiddenInterval() {
        return forbiddenInterval;
    }

}
