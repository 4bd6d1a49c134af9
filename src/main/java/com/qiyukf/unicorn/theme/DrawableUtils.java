package com.qiyukf.unicorn.theme;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.qiyukf.unicorn.files.ScreenUtils;

/** A rounded background in the theme's colours. */
public final class DrawableUtils {

    public static GradientDrawable createBackground(String fillColor, String strokeColor, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fillColor));
        drawable.setStroke(ScreenUtils.dpToPx(1), Color.parseColor(strokeColor));
        drawable.setCornerRadius(ScreenUtils.dpToPx(radiusDp));
        return drawable;
    }
}
