package sdk.base.session.module;

import java.io.Serializable;

/**
 * The host's choices for the input panel: its background colour (0 keeps the theme's), the icons
 * of the voice, emoji and "+" buttons (0 keeps the built-in ones) and whether "+" opens the action
 * grid (otherwise it shows the picture-and-video icon).
 */
public class InputOptions implements Serializable {
    public int intOption03;
    public int voiceIconResId;
    public int emojiIconResId;
    public int addIconResId;
    public int mediaIconResId;
    public boolean enabled = true;
}
