/*
 * Drives an article-generation screen: the user types a request, and the create button checks
 * login, the free-use quota against VIP status and a sensitive-word check before sending the text
 * to a remote chat service. The returned article is shown in a result area. Every asynchronous
 * outcome becomes a Message posted to one Handler, whose callback updates the loading dialog, the
 * result area, the tips and the write counter. inputText is captured on the create click before
 * requestArticle reads it, and generatedText holds the shown result for the copy button. A touch
 * listener lets the input field scroll inside the outer scroll view.
 */
package com.dalvilia.chate.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.chate.AppConstants;
import com.dalvilia.chate.BackHandler.ErrorHandler;
import com.dalvilia.chate.BackHandler.OnItemsClickListener;
import com.dalvilia.chate.BackHandler.RequestCallback;
import com.dalvilia.chate.BackHandler.SensitivityCallback;
import com.dalvilia.chate.BaseActivity;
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

import java.util.List;

public class AICreateActivity extends BaseActivity {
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
    @BindView(R.id.nested_scrollview)
    NestedScrollView scrollView;
    /**
     * Last article shown in the result area; the copy button refuses to copy while this is null or
     * empty.
     */
    String generatedText;
    /**
     * Snapshot of the input taken on each create click; requestArticle sends this value, not the
     * live field.
     */
    String inputText;


    /**
     * Sensitive-word and network callbacks post here instead of touching views directly; the
     * callback runs on the looper of the thread that built the activity, and the isFinishing check
     * drops messages that arrive once the screen is closing.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (isFinishing()) {
                return false;
            }
            if (msg.what == 1000) {
                String content = (String) msg.obj;
                dismissLoading();
                // An empty result is treated as a content violation, which is how the 4000 branch
                // below reports a failed re-check.
                if (StringUtil.isEmpty(content)) {
                    Utils.showTip(AICreateActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    mCreateLl.setVisibility(View.VISIBLE);
                    generatedText = content;
                    mResultTv.setText(content);
                    mInputEt.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。");
                }
                // 130 is the value of View.FOCUS_DOWN, so the page scrolls to its bottom, where
                // the result is.
                scrollView.fullScroll(130);
                // The counter rises on every 1000 message, including the empty-content case, and
                // the create click compares it against the free limit.
                int currentWriteNum = CommonSetting.instance().getWriteNums();
                currentWriteNum++;
                CommonSetting.instance().setWriteNums(currentWriteNum);
            } else if (msg.what == 2000) {
                Utils.showTip(AICreateActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                dismissLoading();
            } else if (msg.what == 2500) {
                String content = (String) msg.obj;
                Utils.showTip(AICreateActivity.this, content, "取消", "知道了", null);
                dismissLoading();
            } else if (msg.what == 3000) {
                String content = (String) msg.obj;
                // Long inputs are cut to their first and last six characters: a 20-character input
                // shows characters 0 to 5, then "...", then characters 14 to 19, while one of 15
                // characters or fewer is quoted whole.
                if (content.length() > 15) {
                    Utils.showTip(AICreateActivity.this, "'"
                                    + content.substring(0, 6) + "..." + content.substring(content.length() - 6, content.length())
                                    + "'以上内容含有违规，请修改后重试!", "取消", "知道了",
                            null);
                } else {
                    Utils.showTip(AICreateActivity.this, "'" + content + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            } else if (msg.what == 4000) {
                String content = (String) msg.obj;
                // Runs the sensitive-word check on the carried content and re-posts it as a 1000
                // message, emptied when the check returns 1 or 2 so that the violation tip appears
                // instead.
                SensitivityCheckUtils.sensitivityCheck(AICreateActivity.this, content, new SensitivityCallback() {
                    @Override
                    public void checkText(int result, List<String> words, String message) {
                        String text = result == 1 || result == 2 ? "" : content;
                        Message msg = new Message();
                        msg.what = 1000;
                        msg.obj = text;
                        handler.sendMessage(msg);
                    }
                });
            } else if (msg.what == 5000) {
                ToastUtil.show(AICreateActivity.this, "检测失败,请重试或者联系客服");
                dismissLoading();
            }
            return false;
        }
    });

    /**
     * Shows the current count against a fixed 500, for example "37/500"; the input field's edit
     * listener calls it.
     */
    private void updateSizeText(int current) {
        mSizeTv.setText(current + "/500");
    }
    /**
     * Serialises inputText into a ParamsInfos JSON body and sends it with request type "1005"
     * through AudioUtils.requestChatWithRetry; each outcome is either relayed to the handler or
     * shown as a toast.
     */
    private void requestArticle() {
        ParamsInfos params = new ParamsInfos();
        params.content = inputText;
        String data = new Gson().toJson(params);
        AudioUtils.requestChatWithRetry(this, "1005", data, 0, new RequestCallback() {
            @Override
            public void onSuccess(String request) {
                // The response code selects the outcome: 200 carries article chunks, 400 carries a
                // message to classify, and any other code is shown as a toast.
                ChatInfo chatInfos = new Gson().fromJson(request, ChatInfo.class);
                if (chatInfos.code == 200) {
                    Message msg = new Message();
                    msg.what = AppConstants.pageLimit;
                    StringBuilder content = new StringBuilder();
                    // Chunks are joined in order, and every "\n\n" is removed from the first chunk
                    // only, so ["\n\nSpring", " comes"] becomes "Spring comes".
                    for (int i = 0; i < chatInfos.data.results.size(); i++) {
                        if (i == 0) {
                            content.append(chatInfos.data.results.get(i).replace("\n\n", ""));
                        } else {
                            content.append(chatInfos.data.results.get(i));
                        }
                    }
                    msg.obj = content.toString();
                    handler.sendMessage(msg);
                } else if (chatInfos.code == 400) {
                    // Fills in a default so the equals and contains checks below never see a null
                    // message.
                    if (StringUtil.isEmpty(chatInfos.message)) {
                        chatInfos.message = "服务器错误，请修改后重试!";
                    }
                    // This exact server text marks rejected input, so the submitted text itself
                    // goes to the quoted violation tip; a message containing "timeout" gets a
                    // fixed timeout text, and any other message goes to the generic tip.
                    if (chatInfos.message.equals("请求内容不合法，请修改后重试!")) {
                        Message msg = new Message();
                        msg.what = 3000;
                        msg.obj = params.content;
                        handler.sendMessage(msg);
                    } else if (chatInfos.message.contains("timeout")) {
                        Message msg = new Message();
                        msg.what = 2500;
                        msg.obj = "服务器连接超时，请重试!";
                        handler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = 2500;
                        msg.obj = chatInfos.message;
                        handler.sendMessage(msg);
                    }
                    // Closed here as well, since the handler's 3000 branch only shows a tip.
                    dismissLoading();
                } else {
                    ToastUtil.show(AICreateActivity.this, chatInfos.message);
                    dismissLoading();
                }
            }

            @Override
            public void onFailed(String code) {
                // Only the loading dialog is closed; no tip is shown.
                dismissLoading();
            }

            @Override
            public void onError(String code, String message) {
                // Here this refers to the RequestCallback instance, not the activity.
                ErrorHandler.handle(this, code, message);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_create;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so none are handled after the views are released.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.m_back_iv, R.id.m_delete_ll, R.id.m_create_tv, R.id.m_copy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_delete_ll:
                // Restores the same hint that initData sets, including its two trailing newlines,
                // before clearing the text.
                mInputEt.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
                mInputEt.setText("");
                break;
            case R.id.m_create_tv:
                // Captured here because requestArticle may run later, from inside the sensitivity
                // callback.
                inputText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtil.show(this, "请输入您的文章需求!");
                } else {
                    // A logged-out user gets a tip whose second button (position 1) opens login;
                    // break then leaves the switch without any check or request.
                    if (!UserBizInfo.instance().isValid()) {
                        Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new OnItemsClickListener() {
                            @Override
                            public void onItemsClick(int position) {
                                if (position == 1) {
                                    Utils.goLogin(AICreateActivity.this);
                                }
                            }
                        });
                        break;
                    }
                    int currentWriteNum = CommonSetting.instance().getWriteNums();
                    AdIdProvider adCache = AdIdProvider.getInstance(this);
                    int freeLimit = adCache.getFreeLimit();
                    // VIP users are never limited; other users are blocked once their count
                    // reaches the limit, so with a limit of 3 the fourth attempt (count 3) opens
                    // the charge screen instead.
                    if (!VipManager.getInstance(this).isVip() && currentWriteNum >= freeLimit) {
                        showToast("使用此功能需要开通VIP会员!");
                        startActivity(new Intent(this, ChargeActivity.class));
                    } else {
                        showLoading("创作中...");
                        // The loading dialog stays up until a handler branch or a requestArticle
                        // callback closes it; result 0 sends the request, 1 means sensitive words
                        // were found and 2 means the check itself failed.
                        SensitivityCheckUtils.sensitivityCheck(this, inputText, new SensitivityCallback() {
                            @Override
                            public void checkText(int result, List<String> words, String message) {
                                if (result == 0) {
                                    requestArticle();
                                } else if (result == 1) {
                                    handler.sendEmptyMessage(2000);
                                } else if (result == 2) {
                                    handler.sendEmptyMessage(5000);
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.m_copy_tv:
                if (StringUtil.isEmpty(generatedText)) {
                    ToastUtil.show(this, "请输入您的文章需求!");
                    return;
                }
                ClipboardHelper.getInstance().copyText(this, generatedText);
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("一键创作");
        mInputEt.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
        // Keeps the size label in step with the field's edit callback.
        mInputEt.setOnEditListener((i) -> updateSizeText(i));
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the field can scroll vertically, the parent is told not to intercept, so
                // drags scroll the text rather than the page; interception is allowed again on
                // ACTION_UP.
                if (v.getId() == R.id.m_input_et) {
                    if(Utils.canVerticalScroll(mInputEt)){
                        //如果是输入框做上下滚动 上下滑动不会出现
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false leaves the event to the field's own handling, so cursor
                // placement and scrolling still work.
                return false;
            }
        });
    }
}
