package com.qiyukf.unicorn.files;

/**
 * The screen's width in pixels (ScreenUtils).
 */
public final class u92adu9989u6033u847cu588cu6266 {

    public static int 孎鉆衚攏藽讶() {
        return ScreenUtils.getScreenWidth();
    }
}
