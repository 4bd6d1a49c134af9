/*
 * Describes one service-menu entry: a type code, texts, an enabled flag and a pair of dark and
 * light drawable ids. The constructors fix the type, hint, summary, extra text and enabled flag,
 * while title, icon URL and action id come later through setters. applyType is the only code that
 * fills the drawable ids and useDefault, so it must run before they are read. It picks a nonzero
 * drawable configured in the session state when there is one, and the built-in pair otherwise.
 * Equality and hashing use only type and enabled.
 */
package com.qiyukf.unicorn.servicemenu;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.model.SessionState;

public final class IconStyle {
    private int type;
    /**
     * applyType sets this to true only when it falls back to the built-in drawables, and nothing
     * sets it back to false, so a later call that finds a configured drawable leaves it true.
     */
    private boolean useDefault = false;

    /**
     * Both ids stay 0 until applyType sets them, and they remain 0 for DEFAULT_LOGO or any type
     * without a case.
     */
    private int lightResId;
    private int darkResId;
    private String hint;
    private boolean enabled;
    /**
     * No constructor sets the title, so it stays null until setTitle is called.
     */
    private String title;
    private String summary;
    private String extraText;
    // a configured entry's own icon and the action it is joined to (a menu button of command 34)
    private String iconUrl;
    private String actionId;

    public IconStyle(int type) {
        this(type, null, true, null);
    }

    public IconStyle(int type, boolean enabled) {
        this(type, null, enabled, null);
    }

    /**
     * Leaves summary null; the one- and two-argument forms also leave hint and extraText null, and
     * the one-argument form makes the entry enabled.
     */
    public IconStyle(int type, String hint, boolean enabled, String extraText) {
        this(type, hint, enabled, null, extraText);
    }

    public IconStyle(int type, String hint, boolean enabled, String summary, String extraText) {
        this.type = type;
        this.hint = hint;
        this.enabled = enabled;
        this.summary = summary;
        this.extraText = extraText;
    }


    @Override
    public final boolean equals(Object o) {
        if (o == null || !(o instanceof IconStyle)) {
            return false;
        }
        IconStyle style = (IconStyle) o;

        // Entries with the same type and enabled flag are equal even when their texts, icon URL or
        // action id differ, so they collapse to one in hash-based collections.
        return this.type == style.type && this.enabled == style.enabled;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals; for example, type 3 enabled gives 31*3+1 = 94, and the same type
        // disabled gives 93.
        return 31 * type + (enabled ? 1 : 0);
    }

    /**
     * 应用资源类型
     */
    public final void applyType() {
        // Read on each call, so the result reflects the session state at that moment; a null state
        // takes the built-in branch in every case below.
        SessionState state = BotProductAdapter.getSessionHolder().hideGoodsOptions;
        switch (type) {
            case ResourceType.DEFAULT_LOGO:
                break;
            // The shop logo never consults the session state and always uses the built-in pair.
            case ResourceType.SHOP_LOGO:
                this.darkResId = R.drawable.ysf_default_shop_logo_dark1;
                this.lightResId = R.drawable.ysf_default_shop_logo_light;
                this.useDefault = true;
                break;
            case ResourceType.HUMAN_SERVICE:
                // A configured id of 0 counts as unset; a configured id is used for both dark and
                // light, so one drawable serves both themes.
                if (state != null && state.humanImgResId != 0) {
                    this.darkResId = state.humanImgResId;
                    this.lightResId = state.humanImgResId;
                } else {
                    this.darkResId = R.drawable.ysf_human_service_dark1;
                    this.lightResId = R.drawable.ysf_human_service_light;
                    this.useDefault = true;

                }
                break;
            case ResourceType.EVALUATION:
                if (state != null && state.evaluationImgResId != 0) {
                    this.darkResId = state.evaluationImgResId;
                    this.lightResId = state.evaluationImgResId;
                } else {
                    this.darkResId = R.drawable.ysf_evaluation_star_level_list_dark;
                    this.lightResId = R.drawable.ysf_evaluation_star_level_list_light;
                    this.useDefault = true;
                }
                break;
            case ResourceType.MENU_CLOSE:
                if (state != null && state.questionImgResId != 0) {
                    this.darkResId = state.questionImgResId;
                    this.lightResId = state.questionImgResId;
                } else {
                    this.darkResId = R.drawable.ysf_ic_menu_close_dark_selector;
                    this.lightResId = R.drawable.ysf_ic_menu_close_light_selector;
                    this.useDefault = true;
                }
            default:
                break;
        }
    }

    /**
     * 资源类型
     */
    public static final class ResourceType {

        public static final int DEFAULT_LOGO = 0x01;
        public static final int SHOP_LOGO = 0x02;
        public static final int HUMAN_SERVICE = 0x03;
        public static final int EVALUATION = 0x04;
        public static final int MENU_CLOSE = 0x05;
        public static final int MENU_CLOSE_ALT = 0x06;
        public static final int RESERVED_SEVEN = 0x07;
        // the more button that opens the folded entries
        public static final int MORE = 0x08;

        /**
         * Holds the codes 1 through 7; values hands out a copy so callers cannot change this
         * shared array.
         */
        private static final int[] VALUES = new int[]{1, 2, 3, 4, 5, 6, 7};

        public static int[] values() {
            return VALUES.clone();
        }
    }

    public final int getDarkResId() {
        return darkResId;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getHint() {
        return hint;
    }

    public final int getLightResId() {
        return lightResId;
    }

    public final int getType() {
        return type;
    }

    public final boolean isUseDefault() {
        return useDefault;
    }

    public final String getExtraText() {
        return extraText;
    }

    public final String getSummary() {
        return summary;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final String getActionId() {
        return actionId;
    }

    public final void setActionId(String actionId) {
        this.actionId = actionId;
    }
}
