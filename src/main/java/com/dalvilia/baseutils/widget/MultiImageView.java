package com.dalvilia.baseutils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app logo on the about page.
 */
public class MultiImageView extends ImageView {
    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
