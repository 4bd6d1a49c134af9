package com.dalvilia.chate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A volume slider (0 to 100) on the speech settings page.
 */
public class VolumeView extends SeekBar {
    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
    }
}
