package com.qiyukf.unicorn.files;

import android.widget.Toast;

import com.qiyukf.unicorn.BotProductAdapter;

/**
 * Short toasts of the module.
 */
public final class ToastUtil {
    public static void showToast(int resId) {
        showText(BotProductAdapter.getContext().getString(resId));
    }

    public static void showText(String text) {
        Toast.makeText(BotProductAdapter.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
