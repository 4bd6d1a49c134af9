package com.qiyukf.uikit.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The bubble that holds a message's content; it tells its row when it leaves the window.
 */
public class MsgContainerLayout extends FrameLayout {
    public interface DetachListener {
        void onDetached();
    }

    private DetachListener detachListener;

    public MsgContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDetachListener(DetachListener listener) {
        this.detachListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (detachListener != null) {
            detachListener.onDetached();
        }
    }
}
