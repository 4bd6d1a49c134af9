package com.qiyukf.unicorn.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A file's name on one line, shortened in the middle so its extension stays.
 */
public class FileNameTextView extends TextView {
    public FileNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }

    public void setColor(int color) {
        setTextColor(color);
    }
}
