package com.dalvilia.chate.activity.mine;

import android.widget.TextView;

import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.utils.Utils;

/**
 * 公示信息：应用名、版本号和渠道
 */
public class PublicityActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected void initData() {
        setTitleText("公示信息");
        bindBackButton();
        ((TextView) findViewById(R.id.m_content_tv)).setText(getString(R.string.app_name) + "\n版本号：" + Utils.getVersionName() + "\n渠道：" + Utils.getAppChannel());
    }
}
