/*
 * Callback contract for view clicks, touches, long clicks, recycling and activity resets.
 */
package com.dalvilia.chate.base;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * 事件监听
 */
public interface ViewEventListener {

    /**
     * Activity重置
     *
     * @param activity app activity
     */
    void onReset(Activity activity);

    void onClick2(View v);

    boolean onTouch2(View v, MotionEvent event);

    void onLongClick(View v);

    /**
     * Receives the recycled View itself, not a holder object.
     */
    void onViewRecycled(View holder);
}
