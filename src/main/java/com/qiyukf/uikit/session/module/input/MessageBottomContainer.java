package com.qiyukf.uikit.session.module.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The area under the input that holds the emoji picker while it is open.
 */
public class MessageBottomContainer extends LinearLayout {

    public MessageBottomContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
