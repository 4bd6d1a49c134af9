/*
 * Base for the app's activities: onCreate inflates the subclass layout, binds views with
 * ButterKnife, makes the status bar transparent with dark icons, locks portrait and finally calls
 * the subclass's initData hook. Touch, click, reset, recycle and long-click events go to
 * ImmersionHelper, while the title, icon and tag setters and the message helpers go to
 * ChatLoggerDelegate. A single lazily built ChatDialog is the loading indicator, shown and
 * dismissed on the UI thread. The ButterKnife unbinder made in onCreate is released in onDestroy.
 */
package com.dalvilia.chate;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.dalvilia.chate.dialog.ChatDialog;
import com.dalvilia.chate.ChatLoggerDelegate;
import com.dalvilia.chate.TitleTagSetter;
import com.dalvilia.chate.ViewEventListener;
import com.dalvilia.chate.utils.Utils;

public abstract class BaseActivity extends AppCompatActivity implements TitleTagSetter, ChatDialog.ChatDialogListener, ViewEventListener {


    /**
     * Set in onCreate and unbound in onDestroy; it holds the bindings made against this activity's
     * inflated layout.
     */
    private Unbinder unbinder = null;

    /**
     * Built on the first showLoading call and reused afterwards; it stays null until then, which
     * dismissLoading checks.
     */
    protected ChatDialog loadingDialog;

    @Override
    public boolean onTouch2(View v, MotionEvent event) {
        return com.dalvilia.chate.ImmersionHelper.handleTouch(this, v, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is inspected, and the focused view may be null. When the helper
        // accepts the touch, onClick2 runs. super is called in every case, so normal dispatch
        // continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (onTouch2(v, ev)) {
                onClick2(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise there are no views to bind.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);

        Utils.setStatusBarFullTransparent(this);
        //设置状态栏文字颜色及图标为深色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, hence the version check; the layout
            // flag lets content draw under the transparent status bar.
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // This goes through the override below, so on API 26 the portrait lock is skipped and only
        // a log line is written.
        if (isPortraitOnly()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Runs last, so initData sees the bound views and the finished window styling.
        setupViews();
    }

    protected abstract int getLayoutId();

    private void setupViews() {
        initData();

    }

    protected abstract void initData();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    @Override
    public void onClick2(View view) {
        com.dalvilia.chate.ImmersionHelper.handleClick(this, view);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onReset(Activity activity) {
        com.dalvilia.chate.ImmersionHelper.handleReset(this, activity);
    }

    @Override
    public void onViewRecycled(View view) {
        com.dalvilia.chate.ImmersionHelper.handleViewRecycled(this, view);
    }

    @Override
    public void onLongClick(View view) {
        com.dalvilia.chate.ImmersionHelper.handleLongClick(this, view);
    }


    /**
     * While isPortraitOnly returns true, an API 26 device returns early here for every requested
     * value, not only portrait; other versions pass the value on to the framework.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On Android 8.0 the fixed orientation request is skipped
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isPortraitOnly()) {
            AppLog.Printer.AppLogger.Logger.setTitle("avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }


    public void dismissLoading() {
        // The null check runs on the caller's thread before posting; the dismiss itself is posted
        // to the UI thread.
        if (loadingDialog != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });

        }
    }

    public void showLoading(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // text is only used when the dialog is first built; later calls show the existing
                // dialog with its original text.
                if (loadingDialog == null) {
                    loadingDialog = new ChatDialog(BaseActivity.this, text, BaseActivity.this);
                }
                loadingDialog.show();
            }
        });

    }

    protected void setTitleText(String title) {
        // Layouts without this id make the call a no-op.
        TextView tvTitle = findViewById(R.id.m_title_tv);
        if (tvTitle != null)
            tvTitle.setText(title);
    }

    protected void applyImmersiveStyle(View titleView, boolean statusBarDark, boolean title
    ) {
        // statusBarDark feeds two consecutive calls in the chain; applyFontStyle below repeats the
        // first part of this chain without the title flag and the value 16.
        ImmersionBar.抸擗(this)
                .簤軪嬙懴(titleView)
                .蟘垸罡牚霦嵕蚾喂鳄选(statusBarDark)
                .砵訮鎚蔮(statusBarDark)
                .髟掐(title)
                .罹琞摪灑釶怷絥襰灏蓟瑱(16)
                .鷼蕩();
    }


    protected void bindBackButton() {
        View backBtn = findViewById(R.id.m_back_iv);
        if (backBtn != null) {
            // Tapping this view just finishes the activity; layouts without m_back_iv are left
            // unchanged.
            backBtn.setOnClickListener(v -> onBackClicked(v));
        }
    }

    protected void applyFontStyle(View view, boolean isWhite) {
        ImmersionBar.抸擗(this)
                .簤軪嬙懴(view)
                .蟘垸罡牚霦嵕蚾喂鳄选(isWhite)
                .砵訮鎚蔮(isWhite)
                .鷼蕩();
    }

    /**
     * Returning false skips the portrait request in onCreate and lets setRequestedOrientation pass
     * every value through.
     */
    protected boolean isPortraitOnly() {
        return true;
    }

    private void onBackClicked(View view) {
        finish();
    }


    @Override
    public void logTagDelayed(Object tag, long delay) {
        ChatLoggerDelegate.logTagDelayed(this, tag, delay);
    }

    @Override
    public void logIcon(int resId) {
        ChatLoggerDelegate.logIcon(this, resId);
    }

    @Override
    public void logTitle(CharSequence title) {
        ChatLoggerDelegate.logTitle(this, title);
    }

    @Override
    public void logTag(Object tag) {
        ChatLoggerDelegate.logTag(this, tag);
    }

    /**
     * The interface setters only forward to the log methods, which hand this activity to
     * ChatLoggerDelegate.
     */
    @Override
    public void setTagDelayed(Object tag, long delayMillis) {
        logTagDelayed(tag, delayMillis);
    }

    @Override
    public void setTag(Object tag) {
        logTag(tag);
    }

    @Override
    public void setIconRes(int iconRes) {
        logIcon(iconRes);
    }

    /**
     * All three message helpers route the text to logTitle in the same way.
     */
    public void showToast(String text) {
        logTitle(text);
    }

    protected void showMessage(String text) {
        logTitle(text);
    }

    protected void showVipRequired(String text) {
        logTitle(text);
    }

    /**
     * Routes to the same ImmersionHelper.handleClick that onClick2 uses.
     */
    protected void hideKeyboard(View view) {
        com.dalvilia.chate.ImmersionHelper.handleClick(this, view);
    }
}
