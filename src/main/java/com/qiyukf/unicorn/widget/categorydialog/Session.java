package com.qiyukf.unicorn.widget.categorydialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog shown while a form is handed in.
 */
public class Session extends ProgressDialog {

    public Session(Context context) {
        super(context);
    }
}
