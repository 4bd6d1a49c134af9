package com.qiyukf.unicorn.theme;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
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

    /** The custom colours (this manager holds them): the primary one is the custom colour. */
    public ThemeManager getThemeColors() {
        return this;
    }

    public String getPrimaryColor() {
        return color;
    }

    /** A card message's colours where the card names none (this manager holds them): title, subtitle, background. */
    public ThemeManager setMuteMode() {
        return this;
    }

    public String getTitle() {
        return "#FF222222";
    }

    public String getSubtitle() {
        return "#FF666666";
    }

    public String getBackgroundColor() {
        return "#FFFFFFFF";
    }

    /**
     * A dark theme's colours, when the host set one; then the form and dialogs draw with them.
     * The input panel reads the custom colour's theme through the same accessors.
     */
    public static final class Theme {
        private final Colors colors = new Colors();
        /** the message list: unread label colour; heads shown for the staff and the user */
        public String unreadColor = "#FF5092E1";
        public boolean showStaffHead = true;
        public boolean showUserHead = true;

        public Colors getColors() {
            return colors;
        }

        public Theme getInputTheme() {
            return this;
        }

        public Theme getColorScheme() {
            return this;
        }

        public Colors getConfig() {
            return colors;
        }

        public Colors resolveColor() {
            return colors;
        }

        public Colors getColorConfig() {
            return colors;
        }

        public boolean isCustomized() {
            return instance.hasColor();
        }

        public boolean isCustomTheme() {
            return instance.hasColor();
        }

        public boolean isEmpty() {
            return !instance.hasColor();
        }

        /** The voice switch and the emoji button show (1) with a custom colour. */
        public int getMode() {
            return 1;
        }

        public int getSendMode() {
            return 1;
        }

        /** The "+" button's background: the custom colour. */
        public String getTitle() {
            return instance.getColor();
        }

        /** the message items' colours */
        public Colors setMuteMode() {
            return colors;
        }

        public String getUnreadColor() {
            return unreadColor;
        }

        public boolean getMuteMode() {
            return showStaffHead;
        }

        public int getIntroduce() {
            return showUserHead ? 0 : 1;
        }

        public boolean isAvatarEnabled() {
            return !showStaffHead;
        }

        public int getSortOrder() {
            return showStaffHead ? 1 : 0;
        }

        public boolean intOption17() {
            return !showUserHead;
        }

        public int intOption01() {
            return showUserHead ? 1 : 0;
        }
    }

    public static final class Colors {
        public String textColor = "#FFFFFFFF";
        public String iconColor = "#FFCCCCCC";
        public String dividerColor = "#FF444444";
        public String hintColor = "#FF999999";
        public String panelColor = "#FFFFFFFF";
        public String bgColor = "#FF333333";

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

        public String getColor() {
            return instance.getButtonBackground();
        }

        public String getAccentColor() {
            return instance.getButtonBackground();
        }

        public String getTint() {
            return instance.getButtonBackground();
        }

        public String getHexColor() {
            return instance.getButtonBackground();
        }

        public String getEditTextColor() {
            return textColor;
        }

        public String getBackgroundColor() {
            return panelColor;
        }

        public String getBackground() {
            return panelColor;
        }

        public String getPanelColor() {
            return panelColor;
        }

        public String getBgColor() {
            return bgColor;
        }
    }

    private Theme theme;
    // the custom colour's light theme, read where no dark theme is set
    private final Theme light = new Theme();

    {
        light.colors.textColor = "#FF333333";
    }

    public boolean isDark() {
        return theme != null;
    }

    public static Theme getTheme() {
        return instance.theme != null ? instance.theme : instance.light;
    }

    public static Theme getSession() {
        return getTheme();
    }

    public Theme getRecordConfig() {
        return getTheme();
    }

    public Colors getColors() {
        return getTheme().getColors();
    }

    public boolean isEnabled() {
        return hasColor();
    }

    public boolean isCustomTheme() {
        return hasColor();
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

    /** The staff's bubble takes the dark theme's background. */
    public void applyLeftBubbleStyle(View bubble) {
        if (isDark() && bubble.getBackground() != null) {
            bubble.getBackground().mutate().setColorFilter(Color.parseColor(theme.getColors().getBgColor()), PorterDuff.Mode.SRC_IN);
        }
    }

    /** The user's bubble takes the custom colour. */
    public void applyRightBubbleStyle(View bubble) {
        if (hasColor() && bubble.getBackground() != null) {
            bubble.getBackground().mutate().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
        }
    }
}
