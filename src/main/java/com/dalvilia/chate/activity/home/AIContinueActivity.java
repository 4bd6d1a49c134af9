/*
 * Lets a logged-in user enter text and ask a remote service to continue it, optionally capped at a
 * word count. A create click first runs local checks: the text is non-empty, the count is at most
 * 600, the user is logged in, and the user is a VIP or within the free-use quota. It then runs an
 * asynchronous sensitivity check and then the chat request. The callbacks mostly report by posting
 * a Message to the shared handler, which updates the screen. The last input and count are kept in
 * fields between the click and the request, and the last shown result is kept for copying.
 */
package com.dalvilia.chate.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.chate.AppConstants;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.BackHandler.OnItemsClickListener;
import com.dalvilia.chate.BackHandler.RequestCallback;
import com.dalvilia.chate.BackHandler.SensitivityCallback;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.mine.ChargeActivity;
import com.dalvilia.chate.ads.AudioUtils;
import com.dalvilia.chate.clipboard.AdIdProvider;
import com.dalvilia.chate.clipboard.ClipboardHelper;
import com.dalvilia.chate.clipboard.VipManager;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.network.bean.ChatInfo;
import com.dalvilia.chate.network.bean.ParamsInfos;
import com.dalvilia.chate.utils.CommonSetting;
import com.dalvilia.chate.utils.SensitivityCheckUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;
import com.dalvilia.chate.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

public class AIContinueActivity extends BaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.m_create_ll)
    LinearLayout mCreateLl;
    @BindView(R.id.m_result_tv)
    TextView mResultTv;
    @BindView(R.id.m_size_et)
    EditText mSizeEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_continue;
    }

    /**
     * Set on each create click and read later by sendGenerateRequest, which runs only after the
     * asynchronous sensitivity check answers.
     */
    String inputText;
    String wordCount;
    /**
     * Stays null until a non-empty result is shown, which is why the copy button prompts instead
     * of copying before the first success.
     */
    String resultText;

    /**
     * Built during activity construction, so it handles messages on that thread's looper. It turns
     * what codes into UI steps: 1000 shows a result or, if empty, a violation tip; 2000, 2500 and
     * 5000 show errors; 3000 quotes rejected input; 4000 rechecks text and forwards it as 1000.
     * Returning false lets the Handler's own handleMessage also run.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Skips messages arriving after finish() so no dialog or view update targets a screen
            // that is going away.
            if (isFinishing()) {
                return false;
            }
            if (msg.what == 1000) {
                String result = (String) msg.obj;
                dismissLoading();
                if (StringUtil.isEmpty(result)) {
                    Utils.showTip(AIContinueActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    mCreateLl.setVisibility(View.VISIBLE);
                    resultText = result;
                    mResultTv.setText(result);
                    mInputEt.setHint("请输入需要续写的文案");
                }
                // The usage counter rises on every 1000 message, even when the result was empty
                // and a violation tip was shown; the create click compares this count with the
                // free limit.
                int create = CommonSetting.instance().getContinueNums();
                create += 1;
                CommonSetting.instance().setContinueNums(create);
            } else if (msg.what == 2000) { //展示文案内容不合法的提示
                Utils.showTip(AIContinueActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                dismissLoading();
            } else if (msg.what == 2500) {
                String errInfo = (String) msg.obj;
                Utils.showTip(AIContinueActivity.this, errInfo, "取消", "知道了", null);
                dismissLoading();
            } else if (msg.what == 3000) {
                String input = (String) msg.obj;
                // Long input is shortened for the tip: a 20-character text shows its first 6
                // characters, then "...", then its last 6; text of 15 characters or fewer is
                // quoted whole.
                if (input.length() > 15) {
                    Utils.showTip(AIContinueActivity.this, "'" + input.substring(0, 6) + "..." + input.substring(input.length() - 6, input.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(AIContinueActivity.this, "'" + input + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            } else if (msg.what == 4000) {
                String check = (String) msg.obj;
                //再次检测，含敏感词或检测失败时结果置空
                SensitivityCheckUtils.sensitivityCheck(AIContinueActivity.this, check, new SensitivityCallback() {
                    @Override
                    public void checkText(int code, List<String> sensitivities, String intelligentCheckStr) {
                        String trueName = check;
                        // Code 1 (sensitive) and code 2 (check failed) both blank the text, so the
                        // 1000 branch shows the violation tip instead of the text.
                        if (code == 1 || code == 2) {
                            trueName = "";
                        }
                        Message message = new Message();
                        message.what = 1000;
                        message.obj = trueName;
                        handler.sendMessage(message);
                    }
                });
            } else if (msg.what == 5000) {
                com.dalvilia.baseutils.BaseUtils.ToastUtil.show(AIContinueActivity.this,
                        "检测失败,请重试或者联系客服");
                dismissLoading();
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so none run against a destroyed activity; the isFinishing check
        // covers the gap between finish and destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("段落续写");
        // The run of line breaks makes the hint span many lines; the delete button restores the
        // same string.
        mInputEt.setHint("请输入需要续写的文案\n\n\n\n\n\n\n\n\n\n\n\n");
        // The widget reports its count through this listener, and the count is shown against the
        // 2000 maximum.
        mInputEt.setOnEditListener(number -> {
            updateSizeText(number);
        });
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((v.getId() == R.id.m_input_et)) {
                    // While the field can scroll vertically, the parent is told not to intercept
                    // the gesture, so the text scrolls instead of the surrounding layout; the
                    // request is lifted on ACTION_UP. Returning false keeps the field's normal
                    // touch handling.
                    if (Utils.canVerticalScroll(mInputEt)){
                        //第一个事物不允许拦截
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }

                }
                return false;
            }
        });
    }

    private void updateSizeText(int number) {
        // For example, 120 gives "120/2000".
        mSizeTv.setText(number + "/2000");
    }

    @OnClick({R.id.m_back_iv, R.id.m_delete_ll, R.id.m_create_tv,R.id.m_copy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_delete_ll:
                mInputEt.setText("");
                mInputEt.setHint("请输入需要续写的文案\n\n\n\n\n\n\n\n\n\n\n\n");
                break;
            case R.id.m_create_tv:
                // Saved into fields because sendGenerateRequest reads them later, from inside the
                // check callback.
                inputText = mInputEt.getText().toString();
                wordCount = mSizeEt.getText().toString();
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtil.show(this, "请输入您的文本内容!");
                    return;
                }

                // An empty count skips this cap; "600" passes and "601" is rejected.
                if (!StringUtil.isEmpty(wordCount)) {
                    if (Integer.parseInt(wordCount) > 600) {
                        ToastUtil.show(this, "续写字数最多600字!");
                        return;
                    }
                }
                if (!UserBizInfo.instance().isValid()) {
                    // Only the second button (position 1) opens login; cancelling just closes the
                    // tip and nothing is sent.
                    Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            if (position == 1) {
                                Utils.goLogin(AIContinueActivity.this);
                            }
                        }
                    });
                    return;
                }
                int create = CommonSetting.instance().getContinueNums();
                int limit = AdIdProvider.getInstance(this).getLimit();
                // VIP users bypass the quota. Others are blocked once their stored count reaches
                // the limit; for example, with limit 3 and count 3 the charge screen opens.
                if (!VipManager.getInstance(this).isVip() && create >= limit) {
                    showToast("使用此功能需要开通VIP会员!");
                    startActivity(new Intent(this, ChargeActivity.class));
                    return;
                }
                // This loading indicator is dismissed later by the handler branches or by the
                // request callbacks.
                showLoading("创作中...");
                SensitivityCheckUtils.sensitivityCheck(AIContinueActivity.this, inputText, new SensitivityCallback() {
                    @Override
                    public void checkText(int code, List<String> sensitivities, String intelligentCheckStr) {
                        // Code 0 continues to the request, 1 posts the sensitive-word tip, and 2
                        // posts the check-failure toast.
                        if (code == 0) { //当前内容可以创作
                            sendGenerateRequest();
                        } else if (code == 1) { //当前内容含有敏感词
                            handler.sendEmptyMessage(2000);
                        } else if (code == 2) //接口异常
                            handler.sendEmptyMessage(5000);
                    }
                });

                break;
            case R.id.m_copy_tv:
                // resultText is set only when a non-empty result has been shown, so this branch
                // prompts until then.
                if (StringUtil.isEmpty(resultText)) {
                    ToastUtil.show(this, "请输入您的文章需求!");
                    return;
                }
                ClipboardHelper.getInstance().copy(this, resultText);
                break;

        }
    }


    /**
     * Builds the request from the saved fields and sends it; its outcomes return through the
     * handler or through direct toasts.
     */
    private void sendGenerateRequest() {
        ParamsInfos paramsInfos = new ParamsInfos();
        // Prompt "29" is plain continuation; "30" adds the count as its only condition. For
        // example, count "300" gives promptId "30" with conditions ["300"], while "" or "0" gives
        // "29" with no conditions.
        if (StringUtil.isEmpty(wordCount)) {
            paramsInfos.content = inputText;
            paramsInfos.promptId = "29";
        } else {
            if (Integer.parseInt(wordCount) > 0) {
                paramsInfos.content = inputText;
                paramsInfos.promptId = "30";
                paramsInfos.conditions = new ArrayList<>();
                paramsInfos.conditions.add(wordCount);
            } else {
                paramsInfos.content = inputText;
                paramsInfos.promptId = "29";
            }
        }
        // The params object is serialized with Gson and sent as the request body; the reply string
        // is parsed back into a ChatInfo.
        AudioUtils.requestChatWithRetry(this, "1009", new Gson().toJson(paramsInfos), 0, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                ChatInfo chatInfo = new Gson().fromJson(data, ChatInfo.class);
                // On code 200 all results are joined in order, and only the first has its "\n\n"
                // pairs removed, so ["\n\nHi", " there"] becomes "Hi there".
                if (chatInfo.code == 200) {
                    Message message = new Message();
                    message.what = AppConstants.pageLimit;
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < chatInfo.data.results.size(); i++) {
                        if (i == 0) {
                            stringBuilder.append(chatInfo.data.results.get(i).replace("\n\n", ""));
                        } else {
                            stringBuilder.append(chatInfo.data.results.get(i));
                        }
                    }
                    message.obj = stringBuilder.toString();
                    handler.sendMessage(message);
                } else if (chatInfo.code == 400) {
                    if (StringUtil.isEmpty(chatInfo.message)) {
                        chatInfo.message = "服务器错误，请修改后重试!";
                    }
                    if (chatInfo.message.equals("请求内容不合法，请修改后重试!")) {
                        Message message = new Message();
                        message.what = 3000;
                        message.obj = paramsInfos.content;
                        handler.sendMessage(message);
                    } else if (chatInfo.message.contains("timeout")) {
                        Message message = new Message();
                        message.what = 2500;
                        message.obj = "服务器连接超时，请重试!";
                        handler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = 2500;
                        message.obj = chatInfo.message;
                        handler.sendMessage(message);
                    }
                    dismissLoading();
                } else {
                    com.dalvilia.baseutils.BaseUtils.ToastUtil.show(AIContinueActivity.this,
                            chatInfo.message);
                    dismissLoading();
                }
            }

            @Override
            public void onFailed(String data) {
                // A failed request shows a fixed retry tip through 2500, whose branch also hides
                // the loading indicator.
                Message message = new Message();
                message.what = 2500;
                message.obj = "请求失败，请重试!";
                handler.sendMessage(message);
            }

            @Override
            public void onError(String errCode, String msg) {
                com.dalvilia.chate.BackHandler.ErrorHandler.handle(this,
                        errCode, msg);
            }

        });

    }
}
