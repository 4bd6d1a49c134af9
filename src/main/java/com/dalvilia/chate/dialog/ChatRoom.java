package com.dalvilia.chate.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A plain message dialog with one button.
 */
public class ChatRoom {
    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("知道了", null).show();
    }
}
