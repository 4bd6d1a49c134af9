package com.dalvilia.chate;

/**
 * A screen's short messages to the user (toasts), under the names BaseActivity implements; the
 * base names are those of base.TitleTagSetter.
 */
public interface TitleTagSetter extends com.dalvilia.chate.base.TitleTagSetter {
    void logTagDelayed(Object tag, long delay);

    void logIcon(int resId);

    void logTitle(CharSequence title);

    void logTag(Object tag);
}
