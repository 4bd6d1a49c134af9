/*
 * Drives a general writing screen whose title, input label and hint come from the launching
 * intent's TITLE, TEXT and HIT extras. The user types an opening passage and an optional length.
 * The generate button calls startCreate unless it was tapped within two seconds of a previous tap
 * or isGenerating is set. buildParams packs the opening, its label, the title and the length into
 * the request, and showResult later clears isGenerating, reveals the result area and relabels the
 * button. The copy action puts the shown result on the clipboard.
 */
package com.dalvilia.chate.activity.creater;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dalvilia.chate.R;
import com.dalvilia.chate.clipboard.ClipboardHelper;
import com.dalvilia.chate.network.bean.ParamsInfos;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;
import com.dalvilia.chate.widget.ChineseNumberEditText;

import java.util.ArrayList;

public class NovelWritingActivity extends BaseCreateActivity {

    @BindView(R.id.number_et)
    EditText mNumberEt;
    @BindView(R.id.begin_tv)
    TextView mBeginTv;
    @BindView(R.id.begin_et)
    ChineseNumberEditText mBeginEt;
    @BindView(R.id.result_tv)
    TextView mResultTv;
    @BindView(R.id.ai_synthesis_statement)
    TextView aiSynthesisStatement;
    @BindView(R.id.start_generation_btn)
    Button mStartGenerationBtn;
    @BindView(R.id.result_title_ll)
    LinearLayout mResultTitleLl;
    /**
     * Set in buildParams once the input passes its check and cleared in showResult; while it is
     * true, generate taps are refused.
     */
    private boolean isGenerating = false;
    private String beginText = null;
    private String hintText = null;


    @OnClick({R.id.start_generation_btn, R.id.copy_ty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_generation_btn:
                if (Utils.isFastDoubleClick(2000) || isGenerating) {
                    setTitle("过于频繁，稍后尝试");
                } else {
                    startCreate();
                }
                break;
            case R.id.copy_ty:
                // Copies whatever the result view currently holds, including before any result has
                // been shown.
                ClipboardHelper.getInstance().copy(this, mResultTv.getText().toString());
                break;
        }
    }

    @Override
    public void onRetry() {
        // Retry leaves the screen instead of repeating the request.
        finish();
    }

    @Override
    protected void showResult(String result) {
        //判断是否已经销毁了
        if (mResultTitleLl == null) {
            return;
        }
        dismissLoading();
        isGenerating = false;
        mResultTitleLl.setVisibility(View.VISIBLE);
        mResultTv.setVisibility(View.VISIBLE);
        aiSynthesisStatement.setVisibility(View.VISIBLE);
        mStartGenerationBtn.setText("重新生成");
        mResultTv.setText(result);
    }

    @Override
    protected ParamsInfos buildParams() {
        String number = mNumberEt.getText().toString().trim();
        String begin = mBeginEt.getText().toString().trim();
        // The label fallback is applied here rather than in initData, so the on-screen label keeps
        // its layout text while the prompt message and the request use "开头"; with no TEXT extra,
        // an empty opening gives the message "请输入开头".
        if (StringUtil.isEmpty(beginText)) {
            beginText = "开头";
        }
        // Returns before the loading dialog is shown and before isGenerating is set, so the user
        // can correct the input and tap again.
        if (StringUtil.isEmpty(begin)) {
            setTitle("请输入" + beginText);
            return null;
        }
        showLoading("生成中...");
        hideKeyboard(mNumberEt);
        isGenerating = true;

        ParamsInfos infos = new ParamsInfos();
        // An empty length falls back to "500".
        if (StringUtil.isEmpty(number)){
            number="500";
        }
        infos.content="";
        infos.promptId="32";
        infos.conditions=new ArrayList<>();
        // The list is positional: opening text, its label, the screen title, then the length.
        infos.conditions.add(begin);
        infos.conditions.add(beginText);
        infos.conditions.add(title);
        infos.conditions.add(number);

        return infos;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater_novel_writing;
    }

    @Override
    protected void initData() {
        // Immersive status bar setup
        ImmersionBar.抸擗(this).栕玏壐厦邌该瞋忍垨(findViewById(R.id.m_root_ll)).蟘垸罡牚霦嵕蚾喂鳄选(false).砵訮鎚蔮(false).髟掐(true).罹琞摪灑釶怷絥襰灏蓟瑱(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).鷼蕩();
        bindBackButton();
        Intent intent = getIntent();
        title = intent.getStringExtra("TITLE");
        beginText = intent.getStringExtra("TEXT");
        hintText = intent.getStringExtra("HIT");
        // The fallback title is stored as well as shown, so buildParams has a title to send even
        // without the extra.
        if (StringUtil.isEmpty(title)) {
            title = "智能写作";
            setTitleText("智能写作");
        } else {
            setTitleText(title);
        }
        // The hint is applied only together with a custom label; without TEXT, the layout's own
        // label and hint stay.
        if (!StringUtil.isEmpty(beginText)) {
            mBeginTv.setText(beginText);
            mBeginEt.setHint(hintText);
        }
        setNumberLimit(mNumberEt,1000);
        // When the opening field can scroll vertically, the parent is asked not to intercept
        // touches until the finger lifts, so dragging scrolls the text rather than the surrounding
        // container. Returning false leaves the field's normal touch handling in place.
        mBeginEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.begin_et) {
                    if (Utils.canVerticalScroll(mBeginEt)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

}
