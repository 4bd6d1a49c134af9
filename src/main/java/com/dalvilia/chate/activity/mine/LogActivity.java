package com.dalvilia.chate.activity.mine;

import android.widget.TextView;

import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.utils.Utils;

/**
 * 更新日志：当前版本
 */
public class LogActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected void initData() {
        setTitleText("更新日志");
        bindBackButton();
        ((TextView) findViewById(R.id.m_content_tv)).setText("版本号：" + Utils.getVersionName());
    }
}
