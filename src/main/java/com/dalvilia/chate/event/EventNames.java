/*
 * String keys naming application events, kept as shared constants so senders and receivers use one
 * exact spelling when comparing.
 */
package com.dalvilia.chate.event;

public class EventNames {

    public final static String LOGIN_COMPLETE = "login_complete";

    public final static String FINISH = "finish";

    public final static String RESET = "reset";

    /**
     * Same value as MediaTypes.MUSIC, so a plain string comparison cannot tell the two apart.
     */
    public final static String MUSIC = "music";

    public final static String ANCHOR = "anchor";

    public final static String SPEED = "speed";

    /**
     * The value has no underscore, unlike the constant name, so use the constant rather than
     * retyping it.
     */
    public final static String USER_INFO = "userinfo";

    /**
     * This value is upper case while most here are lower case; matching is case-sensitive, so
     * "scroll_bottom" would not match.
     */
    public final static String SCROLL_BOTTOM = "SCROLL_BOTTOM";

    public final static String SAVE_FILE = "save_file";

    public final static String SIGN_SUCCESS = "sign_success";

    public final static String COUPON_GET = "coupon_get";

    public final static String COUPON_OVER = "coupon_over";

    public final static String COIN = "coin";

    public final static String EXPORT = "export";
    /**
     * The value is camel case, not underscore style.
     */
    public final static String TXT_INPUT = "txtInput";

    public final static String FROM = "from";

    public final static String VIP = "vip";

    public final static String STOP_PLAY = "stop_play";

    public final static String UPDATE_AUDIO = "update_audio";

    public final static String PAY_REAL_SUCCESS = "pay_real_success";

    public final static String PAY_VIP_SUCCESS = "pay_vip_success";

    public final static String PAY_CHAR_SUCCESS = "pay_char_success";

    public final static String PAY_EXPORT_SUCCESS = "pay_export_success";

    public final static String KEYBOARD_OPEN = "keyboard_open";

    public final static String KEYBOARD_CLOSE = "keyboard_close";

    public final static String HOME_INDEX = "home_index";

    public final static String SSE_FINISH = "SSE_FINISH";

    public final static String REFUSE_XIEYI = "refuse_xieyi";

    public final static String AGREE_XIEYI = "agree_xieyi";

    public final static String HIDE_LOGINING = "hide_logining";

    /**
     * LOGIN, LOGINING and HIDE_LOGINING are three distinct strings.
     */
    public final static String LOGIN= "login";

    public final static String LOGINING= "logining";

    public final static String CAMERA_SYSC= "camera_sysc";

    public final static String INIT_SDCARD= "init_sdcard";

    public static final String COLLECT_DATA = "COLLECT_DATA";

    public static final String UPDATE_HOME_PAGE_LIST = "UPDATE_HOME_PAGE_LIST";
}
