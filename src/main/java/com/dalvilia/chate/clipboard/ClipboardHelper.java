package com.dalvilia.chate.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the system clipboard; copy, copyText, put and show are the same call.
 */
public class ClipboardHelper {
    private static final ClipboardHelper INSTANCE = new ClipboardHelper();

    public static ClipboardHelper getInstance() {
        return INSTANCE;
    }

    public void copy(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public void copyText(Context context, String text) {
        copy(context, text);
    }

    public void put(Context context, String text) {
        copy(context, text);
    }

    public void show(Context context, String text) {
        copy(context, text);
    }
}
