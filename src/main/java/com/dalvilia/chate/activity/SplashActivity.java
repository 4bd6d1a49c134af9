package com.dalvilia.chate.activity;

import android.content.Intent;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.BaseApplication;
import com.dalvilia.chate.R;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.utils.SPUtils;

/**
 * Launcher. Until the user has agreed to the current statement ("agree_permission" and
 * "version", which withdrawing consent resets) it shows StatementActivity and waits for its
 * answer; with consent it starts the SDKs and opens HomeActivity. Refusing closes the app.
 */
public class SplashActivity extends BaseActivity {
    /** The version of the statement text; consent given to an older one is asked again. */
    public static final int STATEMENT_VERSION = 1;
    /** The application whose SDKs were started; one per process. */
    private static BaseApplication sdkStarted;
    /** Whether this screen subscribed to the bus while waiting for the statement answer. */
    private boolean registered;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        boolean agreed = (boolean) SPUtils.get("agree_permission", false);
        int version = (int) SPUtils.get("version", 0);
        if (agreed && version >= STATEMENT_VERSION) {
            goHome();
        } else {
            RxBus.get().register(this);
            registered = true;
            startActivity(new Intent(this, StatementActivity.class));
        }
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(PlaybackData playbackData) {
        if ("agree_xieyi".equals(playbackData.title)) {
            SPUtils.put("agree_permission", true);
            SPUtils.put("version", STATEMENT_VERSION);
            goHome();
        } else if ("refuse_xieyi".equals(playbackData.title)) {
            finish();
        }
    }

    private void goHome() {
        // The SDKs start once per process, after consent.
        if (sdkStarted != BaseApplication.getInstance()) {
            sdkStarted = BaseApplication.getInstance();
            sdkStarted.initSdk();
        }
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registered) {
            registered = false;
            RxBus.get().unregister(this);
        }
    }
}
