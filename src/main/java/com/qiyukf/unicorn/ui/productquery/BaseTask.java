package com.qiyukf.unicorn.ui.productquery;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog shown while the order tabs are asked for.
 */
class BaseTask extends ProgressDialog {

    BaseTask(Context context) {
        super(context);
    }
}
