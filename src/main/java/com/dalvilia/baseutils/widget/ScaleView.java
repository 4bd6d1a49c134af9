package com.dalvilia.baseutils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A scale from 0 to 100; every change of the value goes to the ProgressListener.
 */
public class ScaleView extends SeekBar {
    public interface ProgressListener {
        void setKind(float progress);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
    }

    public void setProgressListener(ProgressListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.setKind(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
