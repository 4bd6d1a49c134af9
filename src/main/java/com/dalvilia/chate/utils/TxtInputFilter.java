/*
 * Input filter for an EditText that cuts inserted text down to characters passing the Chinese,
 * number or letter checks, passing each kept one through CharUtils.normalize. It also implements
 * HandlerDelegate by forwarding each handler call to HandlerDelegateUtil with itself as the first
 * argument.
 */
package com.dalvilia.chate.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.dalvilia.baseutils.BaseUtils.AttachmentType;
import com.dalvilia.chate.base.HandlerDelegate;
import com.dalvilia.chate.base.HandlerDelegateUtil;

import common.text.util.chars.CharUtils;

/**
 * @Description  edittext 限制输入英文数字汉字输入框 半角全角符合转换
 */
public class TxtInputFilter implements InputFilter, HandlerDelegate {

    private boolean isHandWritingInput = false;
    private EditText mEditText;

    public TxtInputFilter() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null tells the framework to accept the source unchanged; an empty source is a
        // deletion, so deletions pass through untouched.
        if (TextUtils.isEmpty(source.toString())) {
            return null;
        }
        StringBuilder keepOnly = new StringBuilder();
        // Scans source from index 0 to its length; a character failing all three checks is
        // dropped, shortening the inserted text.
        for (int i = 0; i < source.length(); i++) {
            //保留中文数字字母
            if (CharUtils.isChinese(source.charAt(i)) || AttachmentType.isNumber(String.valueOf(source.charAt(i))) || AttachmentType.isLetter(source.charAt(i))) {
                keepOnly.append(CharUtils.normalize(source.charAt(i)));
            }
        }
        // A non-null return replaces the inserted range, so dest receives only the kept
        // characters.
        return keepOnly.toString();
    }

    public TxtInputFilter(EditText editText) {
        mEditText = editText;
    }



    @Override
    public Handler getHandler() {
        return HandlerDelegateUtil.getHandler(this);
    }

    @Override
    public boolean post2(Runnable r) {
        return HandlerDelegateUtil.post(this, r);
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        return HandlerDelegateUtil.postDelayed(this, r, delayMillis);
    }

    @Override
    public void removeCallbacks(Runnable r) {
        HandlerDelegateUtil.removeCallbacks(this, r);
    }

    private Runnable mRunnable;

    @Override
    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return HandlerDelegateUtil.postAtTime(this, r, uptimeMillis);
    }

    @Override
    public void removeAllCallbacks() {
        HandlerDelegateUtil.removeAllCallbacks(this);
    }

}
