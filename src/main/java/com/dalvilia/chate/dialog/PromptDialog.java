package com.dalvilia.chate.dialog;

/**
 * Callbacks of the confirm dialog.
 */
public class PromptDialog {

    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }
}
