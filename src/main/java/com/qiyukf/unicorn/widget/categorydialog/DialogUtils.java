/*
 * Static helpers that build and show the package's dialogs: a two-button confirmation and a list
 * dialog. Each is configured through chained builder setters and shown at once, and button or item
 * choices come back through ButtonClickListener as a zero-based index.
 */
package com.qiyukf.unicorn.widget.categorydialog;

import android.app.Activity;
import android.content.Context;

public class DialogUtils {

    public interface ButtonClickListener {

        /**
         * 以从左到右的顺序index从0自增
         */
        void onButtonClick(int index);
    }

    /**
     * Null button texts are passed, so setButtonTexts keeps the labels the layout already gives
     * both buttons; the listener gets 0 for the left button and 1 for the right.
     */
    public static void showConfirmDialog(Context context, String title, String message, boolean cancelable, ButtonClickListener listener) {
        showDoubleButtonDialog(context, title, message, null, null, cancelable, listener);
    }

    public static void showListDialog(Context context, CharSequence title, CharSequence message,
                                      CharSequence[] items, boolean cancelable, ButtonClickListener listener) {
        // Nothing is shown for an empty array, and a null array throws here.
        if (items.length == 0) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        ListDialogBuilder listDialog = new ListDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setItems(items)
                .setCancelable(cancelable)
                .setListener(listener);
        listDialog.show();
    }

    public static void showDoubleButtonDialog(Context context, String title, String message,
                                              CharSequence left, CharSequence right, boolean cancelable, ButtonClickListener listener) {
        DoubleButtonView builder = (DoubleButtonView) new DoubleButtonView(context)
                .setTitle(title).setMessage(message)
                .setButtonTexts(left, right)
                .setCancelable(cancelable)
                .setListener(listener);
        builder.show();
    }
}
