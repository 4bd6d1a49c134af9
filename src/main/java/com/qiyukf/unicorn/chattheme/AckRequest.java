/*
 * Holds chat-theme settings filled from JSON keys through @JsonKey annotations, and gives them to
 * callers through getters that supply fallbacks. Each color getter except getDialogColor returns a
 * fixed default string when the stored value is null or empty, and otherwise passes the value
 * through ColorUtils.normalizeColor. pk and pv fall back to DefaultConfig. Theme colors sit in the
 * nested ColorConfig, which getTheme creates on first use, while the logo and chat background URLs
 * sit in two small holder classes. Two portrait flags and a sensitivity flag also have setters, so
 * they can be changed after loading.
 */
package com.qiyukf.unicorn.chattheme;

import app.im.session.model.attachment.AttachmentItem;
import android.text.TextUtils;
import com.qiyukf.unicorn.files.ColorUtils;
import com.qiyukf.unicorn.files.DefaultConfig;
import com.qiyukf.unicorn.ui.JsonKey;

/**
 * Both the top-level object and its three nested classes implement AttachmentItem, so each can be
 * filled from its own JSON object through the same annotation-driven mapping.
 */
public final class AckRequest implements AttachmentItem {

    @JsonKey("open")
    private int open;
    @JsonKey("pk")
    private String pk;
    @JsonKey("pv")
    private int pv;
    @JsonKey("theme")
    private ColorConfig theme;
    @JsonKey("showNavBarNew")
    private int showNavBarNew;
    @JsonKey("navigationBarTextColor")
    private String navigationBarTextColor;
    @JsonKey("navigationBarBgCustomColor")
    private String navigationBarBgCustomColor;
    @JsonKey("showCorpName")
    private int showCorpName;
    @JsonKey("corpName")
    private String corpName;
    @JsonKey("showCorpLogo")
    private int showCorpLogo;
    @JsonKey("logoIcon")
    private UrlHolder logoIcon;
    @JsonKey("showVisitorPortrait")
    private int showVisitorPortrait;
    /**
     * Unlike most of the show* switches, which are ints, this flag and isNewPortrait are booleans,
     * and both have setters that let callers override the loaded value.
     */
    @JsonKey("isVisitorPortrait")
    private boolean isVisitorPortrait;
    @JsonKey("showStaffPortrait")
    private int showStaffPortrait;
    @JsonKey("staffPortraitPosition")
    private int staffPortraitPosition;
    @JsonKey("isNewPortrait")
    private boolean isNewPortrait;
    @JsonKey("chatBgType")
    private int chatBgType;
    @JsonKey("chatBgCustomColor")
    private String chatBgCustomColor;
    @JsonKey("chatBgCustomImage")
    private ImageConfig chatBgCustomImage;
    @JsonKey("showWaterMask")
    private int showWaterMask;
    @JsonKey("waterMaskType")
    private int waterMaskType;
    @JsonKey("emojiSwitch")
    private int emojiSwitch;
    @JsonKey("audioSwitch")
    private int audioSwitch;
    @JsonKey("userSensitivitySwitch")
    private int userSensitivitySwitch;  // 屏蔽敏感词开关，0：关闭
    @JsonKey("dialogColor")
    private String dialogColor;
    @JsonKey("placeHolder")
    private String placeHolder;

    private boolean sensitivityEnabled;

    public final int getShowVisitorPortrait() {
        return showVisitorPortrait;
    }

    public final ColorConfig getTheme() {
        // Created lazily, so getTheme never returns null. When the payload has no theme object,
        // callers get a ColorConfig whose getters all return their defaults.
        if (theme == null) {
            theme = new ColorConfig();
        }
        return theme;
    }

    public final String getNavigationBarTextColor() {
        // An empty or null value yields the default string without calling normalizeColor. Any
        // other value, even a malformed one, is handed to normalizeColor as it is.
        if (TextUtils.isEmpty(navigationBarTextColor)) {
            return "#222222";
        }
        return ColorUtils.normalizeColor(navigationBarTextColor);
    }

    public final String getCorpName() {
        return corpName;
    }

    public final void setVisitorPortrait(boolean visitorPortrait) {
        isVisitorPortrait = visitorPortrait;
    }

    public final void setSensitivityEnabled(boolean sensitivityEnabled) {
        this.sensitivityEnabled = sensitivityEnabled;
    }

    public final int getShowNavBarNew() {
        return showNavBarNew;
    }

    public final int getShowCorpName() {
        return showCorpName;
    }

    public final boolean isVisitorPortrait() {
        return isVisitorPortrait;
    }

    public final int getShowCorpLogo() {
        return showCorpLogo;
    }

    /**
     * Only the value 0 counts as off. Any other value, including negative ones, makes this return
     * false.
     */
    public final boolean isUserSensitivityOff() {
        return userSensitivitySwitch == 0;
    }

    public final int getShowStaffPortrait() {
        return showStaffPortrait;
    }

    public final int getChatBgType() {
        return chatBgType;
    }

    public final int getStaffPortraitPosition() {
        return staffPortraitPosition;
    }

    public final void setNewPortrait(boolean newPortrait) {
        isNewPortrait = newPortrait;
    }

    public final int getWaterMaskType() {
        return waterMaskType;
    }

    public final int getAudioSwitch() {
        return audioSwitch;
    }

    public final String getChatBgCustomColor() {
        // Same fallback pattern as the navigation bar colors. It is only a string, so choosing
        // between this color and chatBgCustomImage according to chatBgType is left to the caller.
        if (TextUtils.isEmpty(chatBgCustomColor)) {
            return "#EDEEF0";
        }
        return ColorUtils.normalizeColor(chatBgCustomColor);
    }

    public final String getPk() {
        // An empty pk from the payload is treated the same as a missing one. Both return
        // DefaultConfig.getDefaultPk().
        if (TextUtils.isEmpty(pk)) {
            return DefaultConfig.getDefaultPk();
        }
        return pk;
    }

    public final int getShowWaterMask() {
        return showWaterMask;
    }

    public final boolean isNewPortrait() {
        return isNewPortrait;
    }

    /**
     * May return null when the payload has no chatBgCustomImage object. Unlike getTheme, it has no
     * lazy default.
     */
    public final ImageConfig getChatBgCustomImage() {
        return chatBgCustomImage;
    }

    public final boolean isSensitivityEnabled() {
        return sensitivityEnabled;
    }

    public final String getDialogColor() {
        // A non-empty value is returned unchanged, not passed through normalizeColor, so callers
        // get whatever format the payload used.
        if (TextUtils.isEmpty(dialogColor)) {
            return "#337EFF";
        }
        return dialogColor;
    }

    public final int getPv() {
        // Zero means "unset". For example, pv 0 returns DefaultConfig.getDefaultPv(), while pv 3
        // returns 3. Negative values are returned as they are.
        return pv == 0 ? DefaultConfig.getDefaultPv() : pv;
    }

    public final int getOpen() {
        return open;
    }

    public final String getPlaceHolder() {
        return placeHolder;
    }

    public final String getNavigationBarBgCustomColor() {
        if (TextUtils.isEmpty(navigationBarBgCustomColor)) {
            return "#FFFFFF";
        }
        return ColorUtils.normalizeColor(navigationBarBgCustomColor);
    }

    public final int getEmojiSwitch() {
        return emojiSwitch;
    }

    /**
     * May be null when the payload has no logoIcon object. Callers must check before calling
     * getUrl.
     */
    public final UrlHolder getLogoIcon() {
        return logoIcon;
    }

    /**
     * Wraps the single url field of the logoIcon JSON object. It applies no default, so getUrl may
     * return null.
     */
    public static final class UrlHolder implements AttachmentItem {

        @JsonKey("url")
        private String url;

        public final String getUrl() {
            return url;
        }
    }

    /**
     * Has the same shape as UrlHolder but maps the chatBgCustomImage object. It also returns its
     * url without any fallback.
     */
    public static final class ImageConfig implements AttachmentItem {

        @JsonKey("url")
        private String url;

        public final String getUrl() {
            return url;
        }
    }

    /**
     * Every getter follows one rule. A null or empty field returns a fixed default string, and any
     * other value goes through ColorUtils.normalizeColor.
     */
    public static final class ColorConfig implements AttachmentItem {

        @JsonKey("tipColor")
        private String tipColor;
        @JsonKey("foreColor")
        private String foreColor;
        @JsonKey("linkColor")
        private String linkColor;
        @JsonKey("onPrimaryColor")
        private String onPrimaryColor;
        @JsonKey("onForeColor")
        private String onForeColor;
        @JsonKey("placeholderColor")
        private String placeholderColor;
        @JsonKey("borderColor")
        private String borderColor;

        public final String getTipColor() {
            // tipColor defaults to a string in eight-digit form. Other defaults in this class use
            // six digits, so the code that parses these strings must accept both lengths.
            if (TextUtils.isEmpty(tipColor)) {
                return "#73000000";
            }
            return ColorUtils.normalizeColor(tipColor);
        }

        public final String getForeColor() {
            if (TextUtils.isEmpty(foreColor)) {
                return "#FFFFFF";
            }
            return ColorUtils.normalizeColor(foreColor);
        }

        public final String getLinkColor() {
            if (TextUtils.isEmpty(linkColor)) {
                return "#176AE5";
            }
            return ColorUtils.normalizeColor(linkColor);
        }

        public final String getOnPrimaryColor() {
            if (TextUtils.isEmpty(onPrimaryColor)) {
                return "#FFFFFF";
            }
            return ColorUtils.normalizeColor(onPrimaryColor);
        }

        public final String getOnForeColor() {
            if (TextUtils.isEmpty(onForeColor)) {
                return "#D9000000";
            }
            return ColorUtils.normalizeColor(onForeColor);
        }

        public final String getPlaceholderColor() {
            if (TextUtils.isEmpty(placeholderColor)) {
                return "#40000000";
            }
            return ColorUtils.normalizeColor(placeholderColor);
        }

        public final String getBorderColor() {
            if (TextUtils.isEmpty(borderColor)) {
                return "#1A000000";
            }
            return ColorUtils.normalizeColor(borderColor);
        }
    }

}
