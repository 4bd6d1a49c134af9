package com.dalvilia.chate.dialog;

/**
 * PromptDialog's callbacks under the name some callers import.
 */
public class DialogCallbacks {

    public interface ConfirmCallback extends PromptDialog.ConfirmCallback {
    }
}
