package com.qiyukf.unicorn.files;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.qiyukf.unicorn.R;

/**
 * Readies the screen for a dialog: the soft keyboard goes away. The input brings the keyboard
 * back a moment after its panels close.
 */
public final class AudioConfig {
    public static void prepare(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows the keyboard for the input after the delay (ms), unless cancelDelayed comes first. */
    public static void postDelayed(final View input, final View panel, long delay) {
        cancelDelayed(input);
        Runnable show = () -> {
            if (panel != null) {
                panel.setVisibility(View.GONE);
            }
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(input, 0);
        };
        input.setTag(R.id.editTextMessage, show);
        input.postDelayed(show, delay);
    }

    public static void cancelDelayed(View input) {
        Object pending = input.getTag(R.id.editTextMessage);
        if (pending instanceof Runnable) {
            input.removeCallbacks((Runnable) pending);
            input.setTag(R.id.editTextMessage, null);
        }
    }
}
