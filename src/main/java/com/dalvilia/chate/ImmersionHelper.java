package com.dalvilia.chate;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The soft keyboard side of a screen's view events: a touch outside the focused text field hides
 * the keyboard.
 */
public class ImmersionHelper {

    /** True when the touch falls outside the focused text field v. */
    public static boolean handleTouch(Activity activity, View v, MotionEvent event) {
        if (!(v instanceof EditText)) return false;
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        float x = event.getX(), y = event.getY();
        return x < loc[0] || x > loc[0] + v.getWidth() || y < loc[1] || y > loc[1] + v.getHeight();
    }

    /** Hides the keyboard of the view. */
    public static void handleClick(Activity activity, View view) {
        if (view == null) return;
        imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard of the activity's focused view. */
    public static void handleReset(Activity owner, Activity activity) {
        handleClick(owner, activity.getCurrentFocus());
    }

    /** Shows the keyboard for the view. */
    public static void handleLongClick(Activity activity, View view) {
        if (view == null) return;
        view.requestFocus();
        imm(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Toggles the keyboard. */
    public static void handleViewRecycled(Activity activity, View view) {
        if (view == null) return;
        imm(activity).toggleSoftInput(0, 0);
    }

    private static InputMethodManager imm(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
