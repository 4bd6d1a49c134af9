/*
 * Lets a class resolve Android resources and system services from its Context; ResourceUtil offers
 * matching static bodies, each built on getContext() at call time.
 */
package com.dalvilia.chate.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Android资源
 */
public interface ResourceProvider {

    /**
     * Source of every other lookup; ResourceUtil calls it on each request, so it must return a
     * non-null Context whenever resources are read.
     */
    Context getContext();

    /**
     * Returns the resolved color value, not the resource id; ResourceUtil resolves it through
     * ContextCompat, which picks the platform call suited to the API level.
     */
    @ColorInt
    int getColor(@ColorRes int id);

    /**
     * 等同于
     *
     * <code>
     *     getContext().getResources()
     * </code>
     *
     */
    Resources getResources();

    /**
     * 等同于
     *
     * <code>
     *     getContext().getSystemService(serviceClass)
     * </code>
     *
     */
    <S> S getSystemService(@NonNull Class<S> serviceClass);


    /**
     * 等同于
     *
     * <code>
     *     getContext().getString(id)
     * </code>
     *
     */
    String getString(@StringRes int id);

    /**
     * 等同于
     *
     * <code>
     *     getContext().getString(id, formatArgs)
     * </code>
     *
     */
    String getString(@StringRes int id, Object ... formatArgs);

    /**
     * 等同于
     *
     * <code>
     *     getContext().getDrawable(id)
     * </code>
     *
     */
    Drawable getDrawable(@DrawableRes int id);
}
