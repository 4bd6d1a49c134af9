package com.dalvilia.chate.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input that reports its character count on every change, for the "n/500" counters.
 */
public class ChineseNumberEditText extends AppCompatEditText {

    private OnEditListener onEditListener;

    public ChineseNumberEditText(Context context) {
        this(context, null);
    }

    public ChineseNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onEditListener != null) {
                    onEditListener.onEdit(s.toString().codePointCount(0, s.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnEditListener(OnEditListener listener) {
        onEditListener = listener;
    }

    public interface OnEditListener {
        void onEdit(int count);
    }
}
