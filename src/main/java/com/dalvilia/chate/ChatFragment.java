package com.dalvilia.chate;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.dalvilia.chate.base.ChatLoggerDelegate;
import com.dalvilia.chate.base.HandlerDelegate;
import com.dalvilia.chate.base.HandlerDelegateUtil;
import com.dalvilia.chate.base.TitleTagSetter;
import com.dalvilia.chate.dialog.ChatDialog;

/**
 * Base of the app's fragments: main-thread posting that is dropped with the fragment, toasts,
 * a loading dialog and hiding the keyboard.
 */
public class ChatFragment extends Fragment implements HandlerDelegate, TitleTagSetter, ChatDialog.ChatDialogListener {
    private ChatDialog chatDialog;

    public void showToast(String text) {
        setTitle(text);
    }

    public void showTransError(String text) {
        setTitle(text);
    }

    public void showChatDialog(String text) {
        if (getActivity() == null) return;
        if (chatDialog != null) chatDialog.dismiss();
        chatDialog = new ChatDialog(getActivity(), text, this);
        chatDialog.show();
    }

    public void dismissChatDialog() {
        if (chatDialog != null) chatDialog.dismiss();
    }

    public void hideKeyboard(View view) {
        if (view == null || getContext() == null) return;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeAllCallbacks();
        dismissChatDialog();
    }

    @Override
    public Handler getHandler() {
        return HandlerDelegateUtil.getHandler(this);
    }

    @Override
    public boolean post2(Runnable r) {
        return HandlerDelegateUtil.post(this, r);
    }

    /** Runs r after delayMillis, as the fragments pass it (e.g. 15 * 1000 for 15 s). */
    @Override
    public boolean postAtTime(Runnable r, long delayMillis) {
        return postDelayed(r, delayMillis);
    }

    @Override
    public void removeCallbacks(Runnable r) {
        HandlerDelegateUtil.removeCallbacks(this, r);
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        return HandlerDelegateUtil.postAtTime(this, r, SystemClock.uptimeMillis() + Math.max(0, delayMillis));
    }

    @Override
    public void removeAllCallbacks() {
        HandlerDelegateUtil.removeAllCallbacks(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        ChatLoggerDelegate.applyTitle(this, title);
    }

    @Override
    public void setTagDelayed(Object tag, long delayMillis) {
        ChatLoggerDelegate.applyTagDelayed(this, tag, delayMillis);
    }

    @Override
    public void setTag(Object tag) {
        ChatLoggerDelegate.applyTag(this, tag);
    }

    @Override
    public void setIconRes(int iconRes) {
        ChatLoggerDelegate.applyIconRes(this, iconRes);
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void releaseResources() {
    }

    /** The keyboard handling of BaseActivity, for the fragments that take view events. */
    public boolean onTouch2(View v, MotionEvent event) {
        return ImmersionHelper.handleTouch(requireActivity(), v, event);
    }

    public void onClick2(View view) {
        ImmersionHelper.handleClick(requireActivity(), view);
    }

    public void onReset(Activity activity) {
        ImmersionHelper.handleReset(requireActivity(), activity);
    }

    public void onLongClick(View view) {
        ImmersionHelper.handleLongClick(requireActivity(), view);
    }

    public void onViewRecycled(View view) {
        ImmersionHelper.handleViewRecycled(requireActivity(), view);
    }
}
