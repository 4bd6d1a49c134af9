/*
 * Carries chat-screen appearance and behaviour settings as public fields with no methods, so
 * callers set and read them directly, and it can go wherever a Serializable is accepted. Any field
 * left unset keeps Java's default: 0 for the int and float fields, false for the booleans and null
 * for the four String fields. Readers must therefore treat a null path, pattern or hint as absent.
 */
package com.qiyukf.unicorn.bridge;

import java.io.Serializable;

public class ConfigOptions implements Serializable {
    public int headerBarStartBackgroundColor;
    // the input panel's switches: no voice switch, no emoji button, "+" opens the action grid,
    // no switch layout, the draft is sent as soon as the session can take it
    public boolean hideAudioSwitch;
    public boolean hideEmoji;
    public boolean showActionPanel;
    public boolean hideSwitchLayout;
    public boolean autoSend;
    public boolean headerTitleMarque;
    public float externalEntranceWidth;
    public int headerBarEndBackgroundColor;
    /**
     * Null unless assigned, as are inputTextHintString, messageListBackground and
     * dialogBackgroundPattern.
     */
    public String inputBackgroundPath;
    public int inputPriority;
    public int inputTextHintColor;
    public int inputBorderColor;
    public int inputTextColor;
    public int inputHeight;
    public boolean hideHeaderAvatarClickEvent;
    public boolean independentHeaderBarBackground;
    public boolean hideTopStatusBar;
    public int inputAreaBackgroundColor;
    public boolean hideBottomInputBar;
    public int inputAreaMode;
    public String inputTextHintString;
    public int headerBarLayoutMode;
    public int inputMenuStyle;
    public float externalEntranceHeight;
    public int inputEditTextPaddingTop;
    public int inputEditTextPaddingBottom;
    public int inputEditTextHeight;
    public int urlClickAction;
    public boolean hideHeaderBar;
    public int showTypingStatus;
    public int dialogImageMessageBackgroundColor;
    public int dialogBackgroundColor;
    public float headerTitleTextSize;
    public int dialogBackgroundTrackPoint;
    public boolean openSystemMessageInputMode;
    public String messageListBackground;
    public boolean leftBarNavUnread;
    public int mainPageBackgroundTrackPoint;
    public float inputTextSize;
    public int inputEdtTextPaddingLeft;
    public boolean leftBarNavStar;
    public int inputEdtTextPaddingRight;
    public int staffAndRobotMsgInterval;
    public int staffAndRobotMsgTimeoutScroller;
    public int externalEntranceLayoutType;
    public int dialogHeaderTitleMarginLeft;
    public int dialogHeaderTitleMarginTop;
    public String dialogBackgroundPattern;
    public int dialogNavigationBarShareButtonWidth;
    public int dialogNavigationBarShareButtonHeight;
    public int dialogNavigationBarShareButtonTopPadding;
    public boolean leftBarNavOrder;
    /**
     * These four initializers only restate Java's default of false. Deserialization takes values
     * from the stream instead of rerunning them, and a field missing from the stream also ends up
     * false.
     */
    public boolean showReadMarker = false;
    public boolean gesturePassword = false;
    public boolean withRippledState = false;
    public boolean showRobotTransferPoPWindows = false;
}
