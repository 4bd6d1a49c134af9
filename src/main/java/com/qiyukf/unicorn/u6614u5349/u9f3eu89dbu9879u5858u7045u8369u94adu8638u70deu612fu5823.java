package com.qiyukf.unicorn.u6614u5349;

import android.view.View;

import com.qiyukf.unicorn.theme.ThemeManager;

/**
 * The module's theme as the voice holder reads it, handed on to ThemeManager: whether a dark theme
 * is set, its message colours, the bubbles' tint.
 */
public final class u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 {
    private static final u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 instance = new u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823();

    public static u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 婡锉窦() {
        return instance;
    }

    /** whether a dark theme is set */
    public boolean 孎鉆衚攏藽讶() {
        return ThemeManager.getInstance().isDark();
    }

    /** the theme in force */
    public Theme 棺寫嫈钹錛转萨雽劅赁托() {
        return new Theme(ThemeManager.getTheme());
    }

    /** the staff's bubble takes the dark theme's background */
    public void 噗趱敼損哳(View bubble) {
        ThemeManager.getInstance().applyLeftBubbleStyle(bubble);
    }

    /** the user's bubble takes the custom colour */
    public void 溌錌婳儷藔堫滷鯺钠繰霐冔(View bubble) {
        ThemeManager.getInstance().applyRightBubbleStyle(bubble);
    }

    /** A theme's message colours, as "#AARRGGBB". */
    public static final class Theme {
        private final ThemeManager.Theme theme;

        Theme(ThemeManager.Theme theme) {
            this.theme = theme;
        }

        /** the message items' colours */
        public Theme 僆驥聫() {
            return this;
        }

        /** the unread label */
        public String 蝿挵臣擷犈() {
            return theme.getUnreadColor();
        }

        /** the read label */
        public String 噗趱敼損哳() {
            return theme.setMuteMode().getColor();
        }

        /** the staff's text */
        public String 岽牕给枍酤() {
            return theme.setMuteMode().getTextColor();
        }

        /** the user's text: the dark theme's text colour, else white on the user's bubble */
        public String 孎鉆衚攏藽讶() {
            return ThemeManager.getInstance().isDark() ? theme.setMuteMode().getTextColor() : "#FFFFFFFF";
        }
    }
}
