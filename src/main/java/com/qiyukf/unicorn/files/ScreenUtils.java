/*
 * Static screen helpers that turn sp and dp values into pixels and read screen size, system bar
 * heights and orientation, all from one application Context stored by init. Each method that reads
 * that stored context returns 0 until init has run, so init must be called first to get real
 * values. The orientation checks take their own Context instead. The navigation-bar check reads a
 * button option from the bot configuration rather than asking the device.
 */
package com.qiyukf.unicorn.files;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.options.ButtonOptions;

/**
 * 屏幕相关工具类
 */

public final class ScreenUtils {

    /**
     * Set by init to the application context, so the static field holds no Activity; null until
     * then.
     */
    private static Context appContext;

    /**
     * 获取xml中使用sp类型指定宽度对应的像素宽度
     *
     * @param spValue sp宽度
     * @return 像素宽度
     */
    public static int spToPx(float spValue) {
        if (appContext == null) {
            return 0;
        } else {
            float fontScale = appContext.getResources().getDisplayMetrics().scaledDensity;
            // Adding 0.5 before the int cast rounds to the nearest pixel: 14sp at scaledDensity
            // 2.75 gives 38.5 + 0.5 = 39.0, which becomes 39 instead of 38.
            return (int) (spValue * fontScale + 0.5f);
        }
    }

    /**
     * 获取底部虚拟导航栏的高度
     */
    public static int getNavigationBarHeight() {
        if (appContext == null) {
            return 0;
        } else {
            Resources resources = appContext.getResources();
            // Looks up the platform's own dimen resource by name; getIdentifier returns 0 when
            // there is no such resource, and the result is then 0.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            return (resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0);
        }
    }

    /**
     * 获取xml中使用dp类型指定宽度对应的像素宽度
     *
     * @param dpValue dp宽度
     * @return 像素宽度
     */
    public static int dpToPx(float dpValue) {
        if (appContext == null) {
            return 0;
        } else {
            float scale = appContext.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }

    public static int getMinScreenSize() {
        if (appContext == null) {
            return 0;
        } else {
            // Taking the smaller side makes the result the same in portrait and landscape, since
            // widthPixels and heightPixels swap on rotation.
            return Math.min(getScreenWidth(), getScreenHeight());
        }
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        if (appContext == null) {
            return 0;
        } else {
            DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
            return dm.heightPixels;
        }
    }

    /**
     * 是否是带导航栏的横屏
     */
    public static boolean isLandscapeWithNavigationBar(Context context) {
        return isNavigationBarEnabled() && isLandscape(context);
    }

    /**
     * 初始化
     */
    public static void init(Context context) {
        // Keeping the application context rather than the given one stops the static field from
        // holding a shorter-lived component.
        appContext = context.getApplicationContext();
    }

    public static boolean isNavigationBarEnabled() {
        // Whether the bar counts as enabled comes from the enableSelectedButton3 flag in the
        // config options, not from the device; a null buttonOptions counts as disabled.
        ButtonOptions options = BotProductAdapter.getConfigOptions().buttonOptions;
        if (options == null) {
            return false;
        }
        return options.enableSelectedButton3;
    }

    /**
     * 获取状态栏高度 单位:px
     */
    public static int getStatusBarHeight() {
        if (appContext == null) {
            return 0;
        } else {
            Resources resources = appContext.getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            return (resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0);
        }
    }

    /**
     * 是否是横屏
     */
    public static boolean isLandscape(Context context) {
        if (context == null) {
            return false;
        }
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        if (appContext == null) {
            return 0;
        } else {
            DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
            return dm.widthPixels;
        }
    }

}
