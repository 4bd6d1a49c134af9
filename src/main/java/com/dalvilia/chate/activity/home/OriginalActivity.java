/*
 * Runs a text-rewrite screen: the user enters text and picks a normal or a higher-grade rewrite,
 * and the activity checks login, a per-mode usage counter and VIP status before it runs a
 * sensitivity check and sends the text to a remote chat service. The service callbacks and the
 * sensitivity check report back by posting Message codes to mHandler. The handler closes the
 * loading dialog, shows tips, fills the result and comparison views and raises the usage counter
 * of the mode that ran. inputText is captured on each button press and is shared by the request
 * builders, the originality score and the highlighting, so it must be set before any of them run.
 */
package com.dalvilia.chate.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

public class OriginalActivity extends BaseActivity {
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_hign_original_ll)
    FrameLayout mHignOriginalLl;
    @BindView(R.id.m_originality_tv)
    TextView mOriginalityTv;
    @BindView(R.id.m_compare_tv)
    TextView mCompareTv;
    @BindView(R.id.m_result_tv)
    TextView mResultTv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_bottom_ll)
    LinearLayout mBottomLl;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    /**
     * Snapshot of the input taken when a rewrite button is pressed. The request body,
     * computeOriginality and highlightChanges all read this copy rather than the live field, so
     * edits made while a request is pending do not change what is sent.
     */
    String inputText;

    /**
     * Built with the looper of the thread that constructs the activity, so every case runs there.
     * Codes: 1000 shows a result, 2000 and 5000 report sensitivity-check outcomes, 2500 shows a
     * given text, 3000 quotes rejected input and 4000 re-checks a service result.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Ignores any message that arrives after finish() has been called, so no tip is opened
            // on a closing activity.
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 1000:
                    String msgStr = (String) msg.obj;
                    int type = msg.arg1;
                    dismissLoading();
                    // An empty string arrives here when case 4000 blanked the result. The user
                    // then gets a fixed tip instead of a result, and the usage counter below still
                    // advances.
                    if (StringUtil.isEmpty(msgStr)) {
                        Utils.showTip(OriginalActivity.this, "\u521b\u4f5c\u5185\u5bb9\u8fdd\u89c4\uff0c\u8bf7\u91cd\u8bd5!", "\u53d6\u6d88", "\u77e5\u9053\u4e86", null);
                    } else {
                        mBottomLl.setVisibility(View.VISIBLE);
                        mOriginalityTv.setText(computeOriginality(msgStr));
                        mResultTv.setText(msgStr);
                        mInputEt.setHint("\u70b9\u51fb\u8f93\u5165\u6216\u957f\u6309\u7c98\u8d34\u9700\u8981\u6539\u5199\u7684\u6587\u6848");
                    }
                    // arg1 tells which mode produced the result: requestHignRewrite sends 1 and
                    // raises the high-grade counter, while requestRewrite sends 2, which falls to
                    // the normal counter. checkOriginal and checkHignOriginal compare these stored
                    // counters against the limit.
                    if (type == 1) {
                        int hignOriginalNums = CommonSetting.instance().getHignOriginalNums();
                        hignOriginalNums += 1;
                        CommonSetting.instance().setHignOriginalNums(hignOriginalNums);
                    } else {
                        int originalNums = CommonSetting.instance().getOriginalNums();
                        originalNums += 1;
                        CommonSetting.instance().setOriginalNums(originalNums);
                    }
                    // With an empty result no character matches, so the comparison view ends up
                    // blank.
                    highlightChanges(msgStr);
                    break;
                case 2000:
                    dismissLoading();
                    Utils.showTip(OriginalActivity.this, "\u68c0\u6d4b\u5230\u654f\u611f\u8bcd\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165!", "\u53d6\u6d88", "\u77e5\u9053\u4e86", null);
                    break;
                // Shows whatever text the sender put in obj. Server errors, timeouts and transport
                // failures all use this case.
                case 2500:
                    String message2 = (String) msg.obj;
                    Utils.showTip(OriginalActivity.this, message2, "\u53d6\u6d88", "\u77e5\u9053\u4e86", null);
                    dismissLoading();
                    break;
                // obj holds the rejected input. When it is longer than 15 characters, only its
                // first 6 and last 6 characters are quoted: a 20-character text shows characters
                // 0-5, then "...", then characters 14-19. The loading dialog is closed by the
                // sender, not in this case.
                case 3000:
                    String message1 = (String) msg.obj;
                    if (message1.length() > 15) {
                        Utils.showTip(OriginalActivity.this, "'" + message1.substring(0, 6) + "..." + message1.substring(message1.length() - 6, message1.length()) + "'\u4ee5\u4e0a\u5185\u5bb9\u542b\u6709\u8fdd\u89c4\uff0c\u8bf7\u4fee\u6539\u540e\u91cd\u8bd5!", "\u53d6\u6d88", "\u77e5\u9053\u4e86", null);
                    } else {
                        Utils.showTip(OriginalActivity.this, "'" + message1 + "'\u4ee5\u4e0a\u5185\u5bb9\u542b\u6709\u8fdd\u89c4\uff0c\u8bf7\u4fee\u6539\u540e\u91cd\u8bd5!", "\u53d6\u6d88", "\u77e5\u9053\u4e86", null);
                    }
                    break;
                // Runs a second sensitivity check on a service result before it is displayed. A
                // res of 1 or 2 blanks the text, and the outcome is posted back as code 1000 with
                // the original mode kept in arg1.
                case 4000:
                    String message = (String) msg.obj;
                    int type1 = msg.arg1;
                    SensitivityCheckUtils.sensitivityCheck(OriginalActivity.this, message, new SensitivityCallback() {
                        @Override
                        public void checkText(int res, List<String> keys, String text) {
                            String msgStr = message;
                            if (res == 1 || res == 2) {
                                msgStr = "";
                            }
                            Message message2 = new Message();
                            message2.what = 1000;
                            message2.obj = msgStr;
                            message2.arg1 = type1;
                            mHandler.sendMessage(message2);
                        }
                    });
                    break;
                case 5000:
                    ToastUtil.show(OriginalActivity.this, "\u68c0\u6d4b\u5931\u8d25,\u8bf7\u91cd\u8bd5\u6216\u8005\u8054\u7cfb\u5ba2\u670d");
                    dismissLoading();
                    break;
            }
            return false;
        }
    });

    /**
     * For each character of inputText, finds its first position in the result and colours that
     * single character #333333, so repeated input characters all land on the same spot. Only
     * positions above zero are coloured. Example: input "ab" and result "xab" give spans 1-2 and
     * 2-3.
     */
    private void highlightChanges(String value) {
        String content = "" + value;
        SpannableStringBuilder mBuilder = new SpannableStringBuilder(content);
        int paseCount = 0;
        for (int i = 0; i < inputText.length(); i++) {
            paseCount = content.indexOf(inputText.substring(i, i + 1));
            if (paseCount > 0) {
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                mBuilder.setSpan(redSpan, paseCount, paseCount + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mCompareTv.setMovementMethod(LinkMovementMethod.getInstance());
        mCompareTv.setText(mBuilder);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null token matches everything, so every pending result or error message is removed
        // and none is handled after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Both rewrite buttons follow the same path: snapshot the input, refuse empty text, and for
     * text under 50 characters show a two-choice tip. Position 1 opens AICreateActivity and
     * finishes this screen, while any other choice continues with the chosen check.
     */
    @OnClick({R.id.m_ai_original_tv, R.id.m_delete_ll, R.id.m_hign_original_ll, R.id.m_copy_tv, R.id.m_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_ai_original_tv:
                // Overwritten on each press, so a second press while a request is pending changes
                // what the score and the highlighting compare against.
                inputText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtil.show(this, "\u8bf7\u8f93\u5165\u6587\u6848!");
                } else {
                    if (inputText.length() < 50) {
                        Utils.showTip(this, "\u6587\u6848\u8fc7\u5c11,\u6539\u5199\u6548\u679c\u53ef\u80fd\u4e0d\u4f73,\u8bf7\u786e\u8ba4\u662f\u6539\u5199\u8fd8\u662f\u521b\u4f5c\u6587\u6848!", "\u6539\u5199\u6587\u6848", "\u521b\u4f5c\u6587\u6848", new OnItemsClickListener() {
                            @Override
                            public void onItemsClick(int position) {
                                if (position == 1) {
                                    startActivity(new Intent(OriginalActivity.this, AICreateActivity.class));
                                    finish();
                                } else {
                                    checkOriginal();
                                }
                            }
                        });
                    } else {
                        checkOriginal();
                    }
                }
                break;
            case R.id.m_delete_ll:
                mInputEt.setText("");
                // Restores the same multi-line hint that initData sets and hides the result panel,
                // so an old result is not shown next to new input.
                mInputEt.setHint("\u70b9\u51fb\u8f93\u5165\u6216\u957f\u6309\u7c98\u8d34\u9700\u8981\u6539\u5199\u7684\u6587\u6848\n\n\n\n\n\n\n\n\n\n\n\n");
                mBottomLl.setVisibility(View.GONE);
                break;
            case R.id.m_hign_original_ll:
                inputText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtil.show(this, "\u8bf7\u8f93\u5165\u6587\u6848!");
                } else {
                    if (inputText.length() < 50) {
                        Utils.showTip(this, "\u6587\u6848\u8fc7\u5c11,\u6539\u5199\u6548\u679c\u53ef\u80fd\u4e0d\u4f73,\u8bf7\u786e\u8ba4\u662f\u6539\u5199\u8fd8\u662f\u521b\u4f5c\u6587\u6848!", "\u6539\u5199\u6587\u6848", "\u521b\u4f5c\u6587\u6848", new OnItemsClickListener() {
                            @Override
                            public void onItemsClick(int position) {
                                if (position == 1) {
                                    startActivity(new Intent(OriginalActivity.this, AICreateActivity.class));
                                    finish();
                                } else {
                                    checkHignOriginal();
                                }
                            }
                        });
                    } else {
                        checkHignOriginal();
                    }
                }
                break;
            case R.id.m_copy_tv:
                // Copies what the result view shows, which stays empty until a result has been
                // posted through code 1000.
                String resultStr = mResultTv.getText().toString();
                if (StringUtil.isEmpty(resultStr)) {
                    ToastUtil.show(this, "\u8bf7\u5148\u8f93\u5165\u6587\u6848!");
                } else {
                    ClipboardHelper.getInstance().copy(this, resultStr);
                }
                break;
            case R.id.m_back_iv:
                finish();
                break;
        }
    }

    /**
     * Deletes from the result every character that occurs anywhere in inputText. It passes the
     * remaining and total lengths as strings to Utils.div together with 4, multiplies the result
     * by 100, and adds 40 to values under 20. Example: if Utils.div returns 0.15, x is 15, so 55
     * is formatted with #.00 and a % sign is appended.
     */
    private String computeOriginality(String msgStr) {
        // For an empty result, a toast is shown and "0%" is returned without reading inputText.
        if (StringUtil.isEmpty(msgStr)) {
            ToastUtil.show(this, "\u7cfb\u7edf\u7e41\u5fd9!!");
            return "0%";
        }
        int totalSize = msgStr.length();
        for (int i = 0; i < inputText.length(); i++) {
            // String.replace removes every occurrence of that character, so each input character
            // costs one full pass over the shrinking result.
            msgStr = msgStr.replace(inputText.substring(i, i + 1), "");
        }
        String nums = "";

        float value = 0.0f;
        float x = Utils.div("" + msgStr.length(), "" + totalSize, 4) * 100;
        if (x < 20.0f) {
            value = 40 + x;
        } else {
            value = x;
        }
        nums = Utils.setFormat("#.00", "" + value);

        return nums + "%";
    }

    /**
     * Gate for the high-grade rewrite. When the user is not logged in, a tip is shown whose
     * position 1 opens login. A non-VIP user at the limit is sent to ChargeActivity. Otherwise the
     * loading dialog opens and the input goes through the sensitivity check before any request.
     */
    private void checkHignOriginal() {
        if (!UserBizInfo.instance().isValid()) {
            Utils.showTip(this, "\u60a8\u5c1a\u672a\u767b\u5f55\uff0c\u8bf7\u5148\u767b\u5f55!", "\u53d6\u6d88", "\u767b\u5f55", new OnItemsClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        Utils.goLogin(OriginalActivity.this);
                    }
                }
            });
        } else {
            int hignOriginalNums = CommonSetting.instance().getHignOriginalNums();
            int limitNums = AdIdProvider.getInstance(this).getLimit();
            // Non-VIP users are blocked once the stored high-grade count is at or above the limit;
            // a limit of 3 allows counts 0, 1 and 2.
            if (!VipManager.getInstance(this).isVip() && hignOriginalNums >= limitNums) {
                showMessage("\u4f7f\u7528\u6b64\u529f\u80fd\u9700\u8981\u5f00\u901aVIP\u4f1a\u5458!");
                startActivity(new Intent(this, ChargeActivity.class));
            } else {
                showLoading("\u521b\u4f5c\u4e2d...");
                SensitivityCheckUtils.sensitivityCheck(this, inputText, new SensitivityCallback() {
                    @Override
                    public void checkText(int res, List<String> keys, String message) {
                        // A res of 0 starts the service call, 1 posts 2000 and any other value
                        // posts 5000. The handler cases for 2000 and 5000 close the loading
                        // dialog.
                        if (res == 0) {
                            requestHignRewrite();
                        } else if (res == 1) {
                            mHandler.sendEmptyMessage(2000);
                        } else {
                            mHandler.sendEmptyMessage(5000);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same gate as checkHignOriginal, but it reads the normal-mode counter, despite the local's
     * name, and ends in requestRewrite.
     */
    private void checkOriginal() {
        if (!UserBizInfo.instance().isValid()) {
            Utils.showTip(this, "\u60a8\u5c1a\u672a\u767b\u5f55\uff0c\u8bf7\u5148\u767b\u5f55!", "\u53d6\u6d88", "\u767b\u5f55", new OnItemsClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        Utils.goLogin(OriginalActivity.this);
                    }
                }
            });
        } else {
            int hignOriginalNums = CommonSetting.instance().getOriginalNums();
            int limitNums = AdIdProvider.getInstance(this).getLimit();
            if (!VipManager.getInstance(this).isVip() && hignOriginalNums >= limitNums) {
                showMessage("\u4f7f\u7528\u6b64\u529f\u80fd\u9700\u8981\u5f00\u901aVIP\u4f1a\u5458!");
                startActivity(new Intent(this, ChargeActivity.class));
            } else {
                showLoading("\u521b\u4f5c\u4e2d...");
                SensitivityCheckUtils.sensitivityCheck(this, inputText, new SensitivityCallback() {
                    @Override
                    public void checkText(int res, List<String> keys, String message) {
                        if (res == 0) {
                            requestRewrite();
                        } else if (res == 1) {
                            mHandler.sendEmptyMessage(2000);
                        } else {
                            mHandler.sendEmptyMessage(5000);
                        }
                    }
                });
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("\u667a\u80fd\u6539\u5199\u6587\u6848");
        mInputEt.setHint("\u70b9\u51fb\u8f93\u5165\u6216\u957f\u6309\u7c98\u8d34\u9700\u8981\u6539\u5199\u7684\u6587\u6848\n\n\n\n\n\n\n\n\n\n\n\n");
        // The tip view stays visible only when AppConstants.debugFlag is set.
        if (!AppConstants.debugFlag) {
            mTipTv.setVisibility(View.GONE);
        }
        // The edit text reports a count through its listener, and updateCharCount shows that count
        // against 5000.
        mInputEt.setOnEditListener(value -> updateCharCount(value));
        // While the input can scroll vertically, the parent is asked not to intercept touches so
        // drags scroll the text; on ACTION_UP, interception is allowed again. Returning false
        // leaves the normal touch handling in place.
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(mInputEt)) {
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

    /**
     * Renders the count as "value/5000". The 5000 is display text only and is not enforced here.
     */
    private void updateCharCount(int value) {
        mSizeTv.setText(value + "/5000");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_original;
    }

    /**
     * Sends inputText as JSON under service id "1007" through AudioUtils.requestChatWithRetry and
     * turns each outcome into a handler message. On code 200, it joins data.results into one
     * string, stripping "\n\n" from the first entry only, and posts that string with arg1 2 and
     * AppConstants.pageLimit as the what code.
     */
    private void requestRewrite() {
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = inputText;
        AudioUtils.requestChatWithRetry(this, "1007", new Gson().toJson(paramsInfos), 0, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                ChatInfo chatInfo = new Gson().fromJson(response, ChatInfo.class);
                if (chatInfo.code == 200) {
                    Message message = new Message();
                    message.what = AppConstants.pageLimit;
                    message.arg1 = 2;
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < chatInfo.data.results.size(); i++) {
                        if (i == 0) {
                            builder.append(chatInfo.data.results.get(i).replace("\n\n", ""));
                        } else {
                            builder.append(chatInfo.data.results.get(i));
                        }
                    }
                    message.obj = builder.toString();
                    mHandler.sendMessage(message);
                } else if (chatInfo.code == 400) {
                    if (StringUtil.isEmpty(chatInfo.message)) {
                        chatInfo.message = "\u670d\u52a1\u5668\u9519\u8bef\uff0c\u8bf7\u4fee\u6539\u540e\u91cd\u8bd5!";
                    }
                    if (chatInfo.message.equals("\u8bf7\u6c42\u5185\u5bb9\u4e0d\u5408\u6cd5\uff0c\u8bf7\u4fee\u6539\u540e\u91cd\u8bd5!")) {
                        Message message = new Message();
                        message.what = 3000;
                        message.obj = paramsInfos.content;
                        mHandler.sendMessage(message);
                    } else {
                        if (chatInfo.message.contains("timeout")) {
                            Message message = new Message();
                            message.what = 2500;
                            message.obj = "\u670d\u52a1\u5668\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5!";
                            mHandler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = 2500;
                            message.obj = chatInfo.message;
                            mHandler.sendMessage(message);
                        }
                    }
                    // Closes the loading dialog for every 400 outcome, including 3000, whose
                    // handler case does not close it.
                    dismissLoading();
                } else {
                    // Any code other than 200 or 400 shows the server message as a toast.
                    ToastUtil.show(OriginalActivity.this, chatInfo.message);
                    dismissLoading();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                Message message = new Message();
                message.what = 2500;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(String errorMsg, String data) {
                // Hands the error text and its data to ErrorHandler together with this callback
                // object.
                ErrorHandler.handle(this, errorMsg, data);
            }
        });
    }

    /**
     * Same flow as requestRewrite, but with service id "1008" and arg1 1, so results count against
     * the high-grade counter. For codes other than 200 and 400, the message goes through
     * showMessage instead of a toast.
     */
    private void requestHignRewrite() {
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = inputText;
        AudioUtils.requestChatWithRetry(this, "1008", new Gson().toJson(paramsInfos), 0, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                ChatInfo chatInfo = new Gson().fromJson(response, ChatInfo.class);
                if (chatInfo.code == 200) {
                    Message message = new Message();
                    message.what = AppConstants.pageLimit;
                    message.arg1 = 1;
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < chatInfo.data.results.size(); i++) {
                        if (i == 0) {
                            builder.append(chatInfo.data.results.get(i).replace("\n\n", ""));
                        } else {
                            builder.append(chatInfo.data.results.get(i));
                        }
                    }
                    message.obj = builder.toString();
                    mHandler.sendMessage(message);
                } else if (chatInfo.code == 400) {
                    if (StringUtil.isEmpty(chatInfo.message)) {
                        chatInfo.message = "\u670d\u52a1\u5668\u9519\u8bef\uff0c\u8bf7\u4fee\u6539\u540e\u91cd\u8bd5!";
                    }
                    if (chatInfo.message.equals("\u8bf7\u6c42\u5185\u5bb9\u4e0d\u5408\u6cd5\uff0c\u8bf7\u4fee\u6539\u540e\u91cd\u8bd5!")) {
                        Message message = new Message();
                        message.what = 3000;
                        message.obj = paramsInfos.content;
                        mHandler.sendMessage(message);
                    } else {
                        if (chatInfo.message.contains("timeout")) {
                            Message message = new Message();
                            message.what = 2500;
                            message.obj = "\u670d\u52a1\u5668\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5!";
                            mHandler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = 2500;
                            message.obj = chatInfo.message;
                            mHandler.sendMessage(message);
                        }
                    }
                    dismissLoading();
                } else {
                    showMessage(chatInfo.message);
                    dismissLoading();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                Message message = new Message();
                message.what = 2500;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(String errorMsg, String data) {
                ErrorHandler.handle(this, errorMsg, data);
            }
        });
    }
}
