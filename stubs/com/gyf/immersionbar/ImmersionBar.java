// Stand-in for com.gyf.immersionbar.ImmersionBar (ImmersionBar): sets a transparent status bar,
// its icon colour, the soft input mode, pads the title view below the status bar and reports
// the soft keyboard. Only the members the app calls, some under the names its callers use.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private View titleBar;
    private View statusBarView;
    private boolean darkFont;
    private boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private int keyboardMode = -1;
    private OnKeyboardListener keyboardListener;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** with(activity). */
    public static ImmersionBar 抸擗(Activity activity) {
        return with(activity);
    }

    /** The view that gets the status bar's height as top padding. */
    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public ImmersionBar 栕玏壐厦邌该瞋忍垨(View view) {
        return titleBar(view);
    }

    public ImmersionBar 簤軪嬙懴(View view) {
        return titleBar(view);
    }

    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public ImmersionBar 蟘垸罡牚霦嵕蚾喂鳄选(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public ImmersionBar navigationBarDarkIcon(boolean dark) {
        return this;
    }

    public ImmersionBar 砵訮鎚蔮(boolean dark) {
        return navigationBarDarkIcon(dark);
    }

    /** keyboardEnable: resize for the soft keyboard and report it to the listener. */
    public ImmersionBar 髟掐(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar keyboardMode(int mode) {
        keyboardMode = mode;
        return this;
    }

    public ImmersionBar 罹琞摪灑釶怷絥襰灏蓟瑱(int mode) {
        return keyboardMode(mode);
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        keyboardListener = listener;
        keyboardEnable = true;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        int statusHeight = statusBarHeight();
        if (titleBar != null) {
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusHeight,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
        if (statusBarView != null && !fitsSystemWindows) {
            statusBarView.setPadding(statusBarView.getPaddingLeft(), statusHeight,
                    statusBarView.getPaddingRight(), statusBarView.getPaddingBottom());
        }
        if (keyboardMode >= 0) window.setSoftInputMode(keyboardMode);
        if (keyboardEnable && keyboardListener != null) {
            final OnKeyboardListener listener = keyboardListener;
            decor.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                boolean shown;

                @Override
                public void onGlobalLayout() {
                    Rect frame = new Rect();
                    decor.getWindowVisibleDisplayFrame(frame);
                    int keyboard = decor.getHeight() - frame.bottom;
                    boolean now = keyboard > decor.getHeight() / 5;
                    if (now != shown) {
                        shown = now;
                        listener.onKeyboardChange(now, now ? keyboard : 0);
                    }
                }
            });
        }
    }

    /** init(). */
    public void 鷼蕩() {
        init();
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
