package com.dalvilia.baseutils.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button face filled with a left-to-right gradient; grey until setGradientColors gives it its
 * colours, unless the layout gives it a background.
 */
public class GradientView extends AppCompatTextView {

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setGradientColors(0xFFB8BCC8, 0xFF9EA3B0);
        }
    }

    public void setGradientColors(int startColor, int endColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor});
        drawable.setCornerRadius(getResources().getDisplayMetrics().density * 22);
        setBackground(drawable);
    }
}
