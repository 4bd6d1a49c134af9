/*
 * Lets the user pick a voice speed on a ScaleView, starting from the stored setting. Each progress
 * change from the ScaleView arrives through setKind, which only updates voiceSpeed. Nothing is
 * saved until the ok button is pressed. Pressing it persists the value, returns a result, posts a
 * "refresh" PlaybackData on RxBus and closes the screen.
 */
package com.dalvilia.chate.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.dalvilia.baseutils.widget.ScaleView;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.utils.CommonSetting;

public class SpeedActivity extends BaseActivity implements View.OnClickListener, ScaleView.ProgressListener {
    private ScaleView speedView;
    private float voiceSpeed = 0.5f;
    public static final int REQUEST_CODE = 1045;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speed;
    }

    public static void start(Activity mActivity) {
        try {
            Intent intent = new Intent(mActivity, SpeedActivity.class);
            mActivity.startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ok) {
            // The float is truncated before saving, so a progress of 2.7 is stored as 2.
            CommonSetting.instance().setVoiceSpeed((int) voiceSpeed);
            // The result code sent back is 1045, the same value as REQUEST_CODE, so the caller has
            // to compare against that value.
            setResult(REQUEST_CODE);
            RxBus.get().post("refresh", new PlaybackData("speed"));
            finish();
        }
    }

    @Override
    public void setKind(float progress) {
        voiceSpeed = progress;
    }

    @Override
    protected void initData() {
        speedView = findViewById(R.id.speed);
        speedView.setProgressListener(this);
        findViewById(R.id.ok).setOnClickListener(this);
        // The setting is stored as a string, so a non-numeric stored value makes parseFloat throw
        // here.
        voiceSpeed = Float.parseFloat(CommonSetting.instance().getVoiceSpeed());
        speedView.setProgress((int) voiceSpeed);
    }
}
