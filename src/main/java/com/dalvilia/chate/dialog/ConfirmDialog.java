package com.dalvilia.chate.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with cancel and confirm buttons.
 */
public class ConfirmDialog {

    public static AlertDialog show(Context context, PromptDialog.ConfirmCallback callback, String message) {
        return show(context, null, message, "确定", "取消", callback);
    }

    public static AlertDialog show(Context context, String title, String message, String confirm, String cancel,
                                   PromptDialog.ConfirmCallback callback) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setNegativeButton(cancel, (d, w) -> {
                    if (callback != null) callback.onCancel();
                })
                .setPositiveButton(confirm, (d, w) -> {
                    if (callback != null) callback.onConfirm();
                })
                .show();
    }
}
