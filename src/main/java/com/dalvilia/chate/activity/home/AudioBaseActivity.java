package com.dalvilia.chate.activity.home;

import com.dalvilia.chate.BaseActivity;

/**
 * Base of the audio screens: they set up their views in initView.
 */
public abstract class AudioBaseActivity extends BaseActivity {

    protected abstract void initView();

    @Override
    protected void initData() {
        initView();
    }
}
