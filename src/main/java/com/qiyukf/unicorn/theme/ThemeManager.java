package com.qiyukf.unicorn.theme;

import android.text.TextUtils;

/**
 * The module's colours: a custom colour (as "#RRGGBB") when one is set, otherwise the screens use
 * their built-in colours.
 */
public class ThemeManager {
    private static final ThemeManager instance = new ThemeManager();
    private String color;

    public static ThemeManager getInstance() {
        return instance;
    }

    public static ThemeManager getConfig() {
        return instance;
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
