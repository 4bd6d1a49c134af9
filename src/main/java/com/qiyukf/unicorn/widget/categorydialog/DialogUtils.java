package com.qiyukf.unicorn.widget.categorydialog;

/**
 * Dialog button callbacks: which button was tapped.
 */
public final class DialogUtils {

    public interface ButtonClickListener {
        void onButtonClick(int which);
    }
}
