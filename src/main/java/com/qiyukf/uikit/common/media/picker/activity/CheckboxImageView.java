package com.qiyukf.uikit.common.media.picker.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picker's selection circle: an image that shows whether its photo is chosen (its selected
 * state, which its drawable's states draw).
 */
public class CheckboxImageView extends ImageView {

    public CheckboxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
