package com.qiyukf.unicorn.theme;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Drawables in theme colours ("#AARRGGBB" or "#RRGGBB").
 */
public final class Call {

    public static Drawable createDrawable(String color) {
        return createRoundDrawable(color, color, 5);
    }

    public static Drawable createRoundDrawable(String strokeColor, String fillColor, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fillColor));
        drawable.setStroke(2, Color.parseColor(strokeColor));
        drawable.setCornerRadius(radiusDp * Resources.getSystem().getDisplayMetrics().density);
        return drawable;
    }
}
