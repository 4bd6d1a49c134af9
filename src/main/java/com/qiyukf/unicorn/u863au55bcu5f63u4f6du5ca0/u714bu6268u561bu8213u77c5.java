package com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0;

import com.qiyukf.unicorn.files.ToastUtil;

/**
 * The module's short toasts (ToastUtil).
 */
public final class u714bu6268u561bu8213u77c5 {

    public static void 溌錌婳儷藔堫滷鯺钠繰霐冔(int resId) {
        ToastUtil.showToast(resId);
    }
}
