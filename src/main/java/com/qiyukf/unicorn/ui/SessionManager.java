package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.theme.ThemeManager;

/**
 * The conversation screen's look: the message list's background (none, a colour or a picture) and
 * the input panel's colour, the module's custom colour when one is set.
 */
public final class SessionManager {
    private static final SessionManager instance = new SessionManager();
    private final Config config = new Config();

    public static SessionManager getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return ThemeManager.getInstance().isEnabled();
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        /** the list's background: 0 none, 1 the colour, 2 the picture */
        public int level;
        public String color;
        public String picture;

        public int getLevel() {
            return level;
        }

        public String getSortOrder() {
            return color;
        }

        /** the background picture (its path is the session message's id), null when none */
        public Config getSessionMessage() {
            return picture != null ? this : null;
        }

        public String getSessionId() {
            return picture;
        }

        public Config getInputPanel() {
            return this;
        }

        public String getColor() {
            return ThemeManager.getInstance().getButtonBackground();
        }
    }
}
