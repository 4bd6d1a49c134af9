package com.dalvilia.chate.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Shows streamed text typed out one character at a time. Pieces given to setTypingText queue up;
 * when the queue is empty and the stream has ended (setSend(false)), the listener hears
 * onTypingFinished.
 */
public class StreamEditText extends AppCompatEditText {

    public static final long TYPING_DELAY_MS = 30;

    private final StringBuilder pending = new StringBuilder();
    private boolean typing;
    private boolean send;
    private BaseUtils streamListener;

    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            if (pending.length() == 0) {
                typing = false;
                notifyFinished();
                return;
            }
            int end = Character.charCount(pending.codePointAt(0));
            append(pending.substring(0, end));
            pending.delete(0, end);
            postDelayed(this, TYPING_DELAY_MS);
        }
    };

    public StreamEditText(Context context) {
        this(context, null);
    }

    public StreamEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * Clears the text and the queue for a new stream.
     */
    public void reset() {
        removeCallbacks(typeNext);
        pending.setLength(0);
        typing = false;
        send = true;
        streamListener = null;
        setText("");
    }

    public void setSend(boolean send) {
        this.send = send;
        notifyFinished();
    }

    public void setTypingText(String text) {
        if (text == null) {
            return;
        }
        pending.append(text);
        if (!typing) {
            typing = true;
            postDelayed(typeNext, TYPING_DELAY_MS);
        }
    }

    public boolean isTyping() {
        return typing;
    }

    public void setOnStreamListener(BaseUtils listener) {
        streamListener = listener;
        notifyFinished();
    }

    private void notifyFinished() {
        if (!typing && !send && streamListener != null) {
            BaseUtils listener = streamListener;
            streamListener = null;
            listener.onTypingFinished();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (typing) {
            removeCallbacks(typeNext);
            postDelayed(typeNext, TYPING_DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(typeNext);
        super.onDetachedFromWindow();
    }

    public interface BaseUtils {
        void onTypingFinished();
    }
}
