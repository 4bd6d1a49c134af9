package com.qiyukf.unicorn.cache;

import java.io.Serializable;

/**
 * The host's choices for the input: voice input on or off, the input's text size (sp, 0 keeps the
 * layout's) and colour (0 keeps the theme's), whether it keeps a preset state instead of the draft,
 * takes focus at once, and hides the send button while empty.
 */
public class AudioConfig implements Serializable {
    public boolean enabled;
    public float inputTextSize;
    public int inputTextColor;
    public boolean presetInputState;
    public boolean autoFocusInput;
    public boolean hideSendButtonWhenEmpty;
}
