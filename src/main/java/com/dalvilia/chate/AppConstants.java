package com.dalvilia.chate;

/**
 * Values set at start and read across the app.
 */
public class AppConstants {
    /** Debug build: shows the tips meant for testers. */
    public static boolean debugFlag = false;
    /** The build flavour, e.g. "oppo" or "vivoad"; "" for the plain build. */
    public static String debugEnabled = "";
    public static String flavor = "";
    /** The handler message that carries a finished text to its sensitivity check. */
    public static final int pageLimit = 4000;
    /** The entry of the configured service list that turns on customer service. */
    public static String customerServiceKey = "customer_service";
    /** Set while a ban may be stored; the next normal chat reply lifts it. */
    public static boolean cachedFlag = false;
    /** The app's distribution channel. */
    public static String cachedValueD = "";
    /** The install's track id. */
    public static String cachedValueA = "";
    /** The device's OAID. */
    public static String cachedValueB = "";
    public static String trackId = "";
    /** Sent when the device has no OAID. */
    public static String fallbackOaid = "";
}
