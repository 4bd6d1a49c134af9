package com.dalvilia.chate.base;

import androidx.annotation.StringRes;

public interface TitleTagSetter {
    /**
     * 设置界面标题
     * @param title 标题
     */
    void setTitle(CharSequence title);


    /**
     * 设置界面延时标签
     * @param tag 标签
     * @param delayMillis 延时
     */
    void setTagDelayed(Object tag, long delayMillis);

    /**
     * 设置界面标签
     * @param tag 标签
     */
    void setTag(Object tag);

    void setIconRes(@StringRes int iconRes);

}
