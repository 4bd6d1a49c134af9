/*
 * Colours the status bar of the Activity behind a Context and picks dark or light status-bar icons
 * from the colour's luminance. Before Lollipop nothing changes. Any failure, including a Context
 * that is not an Activity, is caught and only logged.
 */
package com.qiyukf.unicorn.files;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import im.sdk.common.log.impl.Logger;

/**
 * 状态栏工具类
 * {@link Window#setStatusBarColor(int)} / {@link android.R.attr#statusBarColor} 是 LOLLIPOP 以上才添加的 api
 */
public final class StatusBarUtils {

    public static void setStatusBarColor(Context context, @ColorInt int statusColor) {
        try {
            Activity activity = (Activity) context;
            final Window window = activity.getWindow();
            // 5.0以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //需要清除的FLAG
                final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                // Drawing the system bar background and clearing translucency are both needed for
                // setStatusBarColor to take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(bits);
                // This replaces all existing system UI flags with LAYOUT_STABLE alone, so a
                // light-status-bar flag set earlier is cleared before the check below.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                //设置状态栏颜色
                window.setStatusBarColor(statusColor);

                // calculateLuminance returns 0 to 1, with 0.5 as the cut-off; white gives 1.0 and
                // dark icons, and black gives 0 and light icons.
                double luminance = ColorUtils.calculateLuminance(statusColor);
                boolean useDarkIcon = luminance >= 0.5;
                // The light-status-bar flag exists only from Marshmallow, so older releases keep
                // whatever icon colour the system uses.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    final View decorView = window.getDecorView();
                    // Reads the current flags so that only the light-status-bar bit is toggled and
                    // the others are kept.
                    int systemUi = decorView.getSystemUiVisibility();
                    if (useDarkIcon) {
                        systemUi |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        decorView.setSystemUiVisibility(systemUi);
                    } else {
                        systemUi &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        decorView.setSystemUiVisibility(systemUi);
                    }
                }
            }
        } catch (Throwable e) {
            Logger.error("StatusBarUtils", "StatusBarUtils setColor error");
        }
    }
}
