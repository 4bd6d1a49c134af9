/*
 * Displays a generated text passed in through the intent's TITLE and TEXT extras. The back button
 * closes the screen and the copy button puts the shown text on the clipboard. A missing title or
 * text is replaced with fixed fallback strings.
 */
package com.dalvilia.chate.activity.creater;

import android.view.View;
import android.widget.TextView;

import applog.output.printer.LogPrinter;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.clipboard.ClipboardHelper;
import com.dalvilia.chate.utils.StringUtil;

public class ResultActivity extends BaseActivity {

    @BindView(R.id.result_tv)
    TextView mResultTv;

    @OnClick({R.id.back_btn, R.id.copy_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.copy_btn:
                // Copies whatever the view currently shows, so the fallback message is copied when
                // no text arrived.
                ClipboardHelper.getInstance().copy(ResultActivity.this, mResultTv.getText().toString());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void initData() {
        // immersive status bar setup
        ImmersionBar.with(this)
                .栕玏壐厦邌该瞋忍垨(findViewById(R.id.m_root_ll))
                .蟘垸罡牚霦嵕蚾喂鳄选(false)
                .砵訮鎚蔮(false)
                .鷼蕩();

        // Either extra may be absent; both are checked with StringUtil.isEmpty before use.
        String title = getIntent().getStringExtra("TITLE");
        String text = getIntent().getStringExtra("TEXT");
        bindBackButton();
        setTitleText(StringUtil.isEmpty(title) ? "生成结果" : title);

        // The fallback also guarantees text is non-null before the contains call below.
        if (StringUtil.isEmpty(text)) {
            text = "生成异常 请稍后重试";
        }

        // debug output of the result text
        LogPrinter.printText(text);
        LogPrinter.printFlag(text.contains("\\n\\n"));
        mResultTv.setText(text);
    }
}
