package com.qiyukf.unicorn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A container that shows its content (its children) once the content is ready.
 */
public class MultipleStatusLayout extends FrameLayout {

    public MultipleStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
    }
}
