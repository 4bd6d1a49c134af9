/*
 * Turns text typed by the user into a server-generated summary, with copy, clear and word-count
 * helpers. On a summary click, the typed text is first checked against a free-use quota and VIP
 * status, then run through a sensitivity check. After that it goes to WordExtractApi.extract, and
 * that result plus the typed text goes to summarize. Results come back through callbacks, which
 * only set summaryText and send a numbered message to handler. The handler then dismisses the
 * loading dialog and updates the views. inputText and summaryText are shared between the click
 * handler, the callbacks and the handler, and the quota counter lives in CommonSetting.
 */
package com.dalvilia.chate.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.chate.BackHandler.ErrorHandler;
import com.dalvilia.chate.BackHandler.RequestCallback;
import com.dalvilia.chate.BackHandler.SensitivityCallback;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.mine.ChargeActivity;
import com.dalvilia.chate.ads.WordExtractApi;
import com.dalvilia.chate.clipboard.AdIdProvider;
import com.dalvilia.chate.clipboard.ClipboardHelper;
import com.dalvilia.chate.clipboard.VipManager;
import com.dalvilia.chate.network.bean.Data;
import com.dalvilia.chate.utils.CommonSetting;
import com.dalvilia.chate.utils.SensitivityCheckUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;
import com.dalvilia.chate.widget.ChineseNumberEditText;

import java.util.List;

public class SummaryActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.m_summary_txt_tv)
    TextView mSummaryTxtTv;
    @BindView(R.id.m_summary_ll)
    LinearLayout mSummaryLl;
    String inputText, summaryText;
    // 1000: summary ready, 2000: empty summary, 3000: sensitive words found, 4000: check failed
    Handler handler = new Handler(msg -> {
        // Messages that arrive while the activity is finishing are dropped, so views of a closing
        // screen are not touched.
        if (isFinishing()) return false;
       if (msg.what == 1000) {
            dismissLoading();
            mSummaryLl.setVisibility(View.VISIBLE);
            mSummaryTxtTv.setText(summaryText);
        } else if (msg.what == 2000) {
            dismissLoading();
        } else if (msg.what == 3000) {
            Utils.showTip(SummaryActivity.this,
                    "检测到敏感词，请重新输入!",
                    "取消", "知道了",
                    null);
            dismissLoading();
        } else if (msg.what == 4000) {
            dismissLoading();
            ToastUtil.show(SummaryActivity.this, "检测失败,请重试或者联系客服");
        }
        return false;
    });

    /**
     * First step of the network chain, reached only after the sensitivity check passes. A
     * successful extract result is passed straight to generateSummary. Failures are reported
     * through ErrorHandler.
     */
    private void fetchInputText() {
       new WordExtractApi(this).extract(new RequestCallback() {
            @Override
            public void onSuccess(String s) {
                generateSummary(s);
            }

            @Override
            public void onFailed(String errorCode) {
                ErrorHandler.show(this, errorCode);
            }

            @Override
            public void onError(String errorCode, String message) {
                ErrorHandler.show(this, errorCode, message);
            }
        });
    }

    /**
     * Called from the input field's edit listener with the current length, for example "字数 42" for
     * 42 characters.
     */
    private void updateSizeText(int length) {
        mSizeTv.setText("字数 " + length);
    }

    /**
     * Sends the extract together with inputText as captured at click time, so later edits to the
     * field do not change the request.
     */
    private void generateSummary(String extract) {
       new WordExtractApi(this).summarize(extract,inputText,new RequestCallback() {
            @Override
            public void onSuccess(String s) {
                // The response body is parsed as JSON into Data, and only its summary field is
                // read.
                Data data = new Gson().fromJson(s,Data.class);
                if (!StringUtil.isEmpty(data.summary)){
                    // Only a non-empty summary counts toward the free-use quota. For example, a
                    // count of 2 becomes 3.
                    int count = CommonSetting.instance().getSummaryNums()+1;
                    CommonSetting.instance().setSummaryNums(count);
                    // summaryText is assigned before message 1000 is sent, so the handler displays
                    // the new text.
                    summaryText = data.summary;
                    handler.sendEmptyMessage(1000);
                }else {
                    handler.sendEmptyMessage(2000);
                }

            }

            @Override
            public void onFailed(String errorCode) {
                ErrorHandler.show(this, errorCode);
            }

            @Override
            public void onError(String errorCode, String message) {
                ErrorHandler.show(this, errorCode, message);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_summary;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed so none are handled after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initData() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("摘要生成");
        mInputEt.setOnEditListener(length -> updateSizeText(length));
    }

    @OnClick({
            R.id.m_back_iv,
            R.id.m_delete_ll,
            R.id.m_copy_tv,
            R.id.m_summary_tv,
            R.id.m_copy_summary_tv
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_delete_ll:
                // Clearing the input also hides the summary and empties summaryText, so copying
                // the summary is refused until a new summary is made.
                mInputEt.setText("");
                mSummaryLl.setVisibility(View.GONE);
                summaryText = "";
                break;
            case R.id.m_copy_tv:
                // The copy button copies the current field text, and an empty field is refused
                // with a toast.
                inputText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtil.show(this, "请输入文案!");
                    return;
                } else {
                    ClipboardHelper.getInstance().copy(this, inputText);
                }
                break;
            case R.id.m_summary_tv:
                inputText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtil.show(this, "请输入文案!");
                } else {
                    // Quota gate example: with setSize 3, a non-VIP user with summaryNum 3 is sent
                    // to ChargeActivity, while summaryNum 2 may proceed. VIP users always proceed.
                    int summaryNum = CommonSetting.instance().getSummaryNums();
                    int setSize = AdIdProvider.getInstance(this).setSize();
                    if (!VipManager.getInstance(this).isVip() && summaryNum >= setSize) {
                        ToastUtil.show(this, "使用此功能需要开通VIP会员!");
                        startActivity(new Intent(this, ChargeActivity.class));
                        return;
                    }
                    // This loading dialog is dismissed only by handler messages 1000 to 4000.
                    showLoading("加载中");
                    SensitivityCheckUtils.sensitivityCheck(SummaryActivity.this, inputText, new SensitivityCallback() {
                        @Override
                        public void checkText(int status, List<String> result, String text) {
                            // Status 0 means the text passed and continues to extraction, status 1
                            // means sensitive words were found, and status 2 means the check
                            // itself failed.
                            if (status == 0) {
                                fetchInputText();
                            } else if (status == 1) {
                                handler.sendEmptyMessage(3000);
                            } else if (status == 2) {
                                handler.sendEmptyMessage(4000);
                            }
                        }
                    });
                }
                break;
            case R.id.m_copy_summary_tv:
                // Refused when no summary has been produced since the last clear.
                if (StringUtil.isEmpty(summaryText)) {
                    ToastUtil.show(this, "请输入文案!");
                    return;
                } else {
                    ClipboardHelper.getInstance().copy(this, summaryText);
                }
                break;
        }
    }
}
