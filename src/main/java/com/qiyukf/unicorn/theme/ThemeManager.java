package com.qiyukf.unicorn.theme;

import android.text.TextUtils;

/**
 * The module's colours: a custom colour (as "#RRGGBB") when one is set, otherwise the screens use
 * their built-in colours.
 */
public class ThemeManager {
    private static final ThemeManager instance = new ThemeManager();
    private String color;
    private final Audit audit = new Audit();

    /** Whether the host audits messages itself; then the module leaves the server's audit results alone. */
    public static class Audit {
        boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static ThemeManager getInstance() {
        return instance;
    }

    public static ThemeManager getConfig() {
        return instance;
    }

    public Audit getAudit() {
        return audit;
    }

    public boolean hasColor() {
        return !TextUtils.isEmpty(color);
    }

    public String getColor() {
        return color;
    }

    public boolean isCustomColorEnabled() {
        return hasColor();
    }

    public String getCustomColor() {
        return color;
    }
}
