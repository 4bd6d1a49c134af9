package com.qiyukf.unicorn.theme;

import android.text.TextUtils;
import android.widget.Button;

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

    /** A dark theme's colours, when the host set one; then the form and dialogs draw with them. */
    public static final class Theme {
        private final Colors colors = new Colors();

        public Colors getColors() {
            return colors;
        }
    }

    public static final class Colors {
        public String textColor = "#FFFFFFFF";
        public String iconColor = "#FFCCCCCC";
        public String dividerColor = "#FF444444";
        public String hintColor = "#FF999999";

        public String getTextColor() {
            return textColor;
        }

        public String getIconColor() {
            return iconColor;
        }

        public String getDividerColor() {
            return dividerColor;
        }

        public String getHintColor() {
            return hintColor;
        }
    }

    private Theme theme;

    public boolean isDark() {
        return theme != null;
    }

    public Theme getTheme() {
        return theme;
    }

    public String getButtonBackground() {
        return hasColor() ? color : "#FF337EFF";
    }

    /** A custom style is a custom colour; the style's button background is then that colour. */
    public boolean isCustomStyle() {
        return hasColor();
    }

    public ThemeManager getStyle() {
        return this;
    }

    /** A custom colour, when set, tints the button. */
    public void setButtonStyle(Button button) {
        if (hasColor()) {
            button.setBackground(Call.createDrawable(color));
        }
    }
}
