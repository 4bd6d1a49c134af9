/*
 * Static implementations of ResourceProvider lookups; each reads provider.getContext() on every
 * call and forwards to Context, Resources or ContextCompat, keeping no state of its own.
 */
package com.dalvilia.chate.base;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

/**
 * 安卓资源
 */
public final class ResourceUtil {

    @ColorInt
    public static int getColor(ResourceProvider provider, int id) {
        return ContextCompat.getColor(provider.getContext(), id);
    }

    public static Resources getResources(ResourceProvider provider) {
        return provider.getContext().getResources();
    }

    public static <S> S getSystemService(ResourceProvider provider, Class<S> serviceClass) {
        // ContextCompat maps the class to a service; the result is null when no service matches
        // that class.
        return ContextCompat.getSystemService(provider.getContext(), serviceClass);
    }

    public static String getString(ResourceProvider provider, int id) {
        return provider.getContext().getString(id);
    }

    public static Drawable getDrawable(ResourceProvider provider, int id) {
        return ContextCompat.getDrawable(provider.getContext(), id);
    }

    public static String getString(ResourceProvider provider, int id, Object... formatArgs) {
        // Uses provider.getResources() instead of the Context, so it follows that implementation;
        // arguments fill the string's placeholders, e.g. "%1$d items" with 3 yields "3 items".
        return provider.getResources().getString(id, formatArgs);
    }

}
