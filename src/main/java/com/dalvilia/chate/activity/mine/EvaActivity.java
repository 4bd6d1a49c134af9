/*
 * Collects a star rating and an optional comment and submits them as a satisfaction evaluation.
 * Listeners in initData keep score and comment current as the user rates and types. A tap on
 * m_eva_tv requires a rating and a valid login, then shows a loading tip and sends "score|comment"
 * through EvaluationDialog. The callback dismisses the tip and toasts the outcome, closing the
 * screen only on success.
 */
package com.dalvilia.chate.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.chate.BackHandler.ErrorHandler;
import com.dalvilia.chate.BackHandler.RequestCallback;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.ads.EvaluationDialog;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;

/**
 * describe：评价
 */

public class EvaActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_eva_star)
    SimpleRatingBar mEvaStar;
    @BindView(R.id.m_input_et)
    EditText mInputEt;
    @BindView(R.id.m_limit_tv)
    TextView mLimitTv;

    /**
     * Both fields are null until their listener first fires. For example, a rating of 4.5 with no
     * typing yields "4.5|null" in the submitted text.
     */
    String score;
    String comment;

    private void submitEvaluation() {
        // The payload is the score and the comment joined by a pipe. For example, 3.0 and "ok"
        // become "3.0|ok".
        new EvaluationDialog(this).show("满意度测评",
        "满意度", score + "|" + comment,
        "", "", new RequestCallback() {

            @Override
            public void onFailed(String message) {
                ToastUtil.showToast(EvaActivity.this, "满意度提交失败!");
                dismissLoading();
            }

            @Override
            public void onError(String code, String message) {
                ErrorHandler.handleError(this, code, message);
            }

            @Override
            public void onSuccess(String data) {
                dismissLoading();
                ToastUtil.showToast(EvaActivity.this, "满意度测评已提交!");
                finish();
            }
            });


    }




    @OnClick({R.id.m_back_iv, R.id.m_eva_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_eva_tv:
                // This only rejects a score that has never been set. Dragging the bar back to zero
                // still gives "0.0", which passes.
                if (StringUtil.isEmpty(score)) {
                    ToastUtil.showToast(this, "请给满意度打分!");
                } else {
                    // Without a valid user the login screen opens and nothing is submitted or
                    // shown as loading.
                    if (!UserBizInfo.instance().isValid()) {
                        PreLoginActivity.launch(this);
                        return;
                    }
                    showLoading("提交中...");
                    submitEvaluation();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eva;
    }

    @Override
    protected void initData() {
                mTitleTv.setText("满意度测评");
        Utils.setStatusBar(this, mRootLl);

        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                comment = mInputEt.getText().toString();
                // The counter shows the current length over 200. For example, 12 typed characters
                // show "12/200".
                mLimitTv.setText(comment.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEvaStar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                score = rating + "";
            }
        });
    }


}
