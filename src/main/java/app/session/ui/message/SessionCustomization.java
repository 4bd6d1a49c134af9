package app.session.ui.message;

import sdk.base.session.module.InputOptions;

/**
 * The host's choices for a conversation: its input panel's (see {@link InputOptions}), the panel's
 * colour (width, 0 keeps the theme's) and the message list's background picture (label) or colour
 * (maxItems).
 */
public class SessionCustomization extends InputOptions {
    public int width;
    public String label;
    public int maxItems;
}
