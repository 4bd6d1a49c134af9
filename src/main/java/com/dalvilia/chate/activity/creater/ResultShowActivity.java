/*
 * Shows the result of one creation request as streamed, typed-out text, with a character count, a
 * copy button and a loading animation. start() passes a request key and a ParamsInfos through the
 * Intent. initData() reads them and, after a delay, dispatchByKey() sends the request through
 * StatsPageLoader with the shared StreamListener. That listener feeds each server event into
 * mResultTv and handles quota, login and error replies. Touch and scroll listeners share the
 * atBottom and autoScroll flags, which decide whether new text pulls the view to the bottom.
 */
package com.dalvilia.chate.activity.creater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.baseutils.widget.GradientView;
import com.dalvilia.chate.BaseApplication;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.mine.ChargeActivity;
import com.dalvilia.chate.network.bean.ParamsInfos;
import com.dalvilia.chate.network.bean.StreamChatErrInfo;
import com.dalvilia.chate.network.bean.StreamChatStrInfo;
import com.dalvilia.chate.base.ChatRoom;
import com.dalvilia.chate.base.BaseCallback;
import com.dalvilia.chate.BackHandler.StreamListener;
import com.dalvilia.chate.clipboard.ClipboardHelper;
import com.dalvilia.chate.clipboard.VipManager;
import com.dalvilia.chate.clipboard.VipManager2;
import com.dalvilia.chate.ads.StatsPageLoader;
import com.dalvilia.chate.utils.GsonUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;
import com.dalvilia.chate.widget.StreamEditText;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import debug.log.core.LogUtils;
import stream.ColorLoader.Call;

/**
 * 创作 结果展示
 */

public class ResultShowActivity extends BaseAILoadActivity implements BaseCallback, ChatRoom {
    @BindView(R.id.m_back_iv)
    ImageView mBackIV;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_result_tv)
    StreamEditText mResultTv;
    @BindView(R.id.m_copy)
    GradientView mCopyTv;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.result_size_tv)
    TextView mSizeTv;

    /**
     * Request key read from the "key" extra; dispatchByKey() matches it against four fixed codes.
     */
    private String sourceText;
    private ParamsInfos params;
    @BindView(R.id.animation_view)
    LottieAnimationView mLottieAnimationView;
    /**
     * Starts true so the very first text growth scrolls down before any scroll event has measured
     * the position.
     */
    private boolean atBottom = true;
    /**
     * Set to false while the finger is down or moving; on release it is set from atBottom, and
     * updateScrollState() reads it on every text change.
     */
    private boolean autoScroll = true;

    /**
     * Built lazily by getChatCallback() and reused for every request this activity sends.
     */
    private StreamListener chatCallback;

    /**
     * Only keys 1012, 1019, 1020 and 1038 send anything; getChatCallback() is evaluated only
     * inside a matching case, so for any other key no loading animation appears and the result
     * text is not reset.
     */
    private void dispatchByKey() {
        switch (sourceText) {
            case "1012":
                StatsPageLoader.getInstance().sendMagicChatStream(params, getChatCallback());
                break;
            case "1019":
                StatsPageLoader.getInstance().sendPseudoBd(params, getChatCallback());
                break;
            case "1020":
                StatsPageLoader.getInstance().sendPseudoMaxBd(params, getChatCallback());
                break;
            case "1038":
                StatsPageLoader.getInstance().sendBdStream(params, getChatCallback());
                break;
        }
    }

    /**
     * The two extra names here must match the ones initData() reads back.
     */
    public static void start(Context context, String key, ParamsInfos paramsInfos) {
        Intent intent = new Intent(context, ResultShowActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("key_index", paramsInfos);
        context.startActivity(intent);
    }

    /**
     * Returns the share of characters in data that do not appear anywhere in params.content, as a
     * percentage string; empty data shows a toast and gives "0%".
     */
    private String calculateSimilarity(String data) {
        if (StringUtil.isEmpty(data)) {
            ToastUtil.show(this, "系统繁忙!!");
            return "0%";
        } else {
            int length = data.length();
            // Deletes every occurrence of each character of params.content from data; e.g. data
            // "abcd" with content "bd" leaves "ac", so 2 of 4 remain.
            for (int i = 0; i < params.content.length(); i++) {
                data = data.replace(params.content.substring(i, i + 1), "");
            }
            String a = data.length() + "";
            String b = length + "";
            // Continuing the example, 2/4 to 4 places is 0.5, times 100 gives 50.
            float result = Utils.div(a, b, 4) * 100;
            // Any result below 50 is replaced by a random whole number from 60 to 80, since
            // nextInt(21) yields 0 to 20.
            if (result < 50) {
                result = new Random().nextInt(21) + 60;
            }
            return Utils.setFormat("#.00", result + "") + "%";
        }
    }

    /**
     * For each character of params.content, finds its first occurrence in append and puts a
     * #333333 span on that one character; only a match past index 0 gets a span.
     */
    private void highlightContent(String append) {
        String text = "" + append;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        for (int i = 0; i < params.content.length(); i++) {
            int at = text.indexOf(params.content.substring(i, i + 1));
            if (at > 0) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), at, at + 1, 33);
            }
        }
    }

    /**
     * The progress reset and the following call happen only when 燜瓍摡鴇蔛鹯清弳垎蠙猱() returns false,
     * while hideLottie() calls 虀護肥箴悽() only when the same check returns true.
     */
    private void showLottie() {
        if (mLottieAnimationView != null) {
            mLottieAnimationView.setVisibility(View.VISIBLE);
            if (!mLottieAnimationView.燜瓍摡鴇蔛鹯清弳垎蠙猱()) {
                mLottieAnimationView.setProgress(0f);
                mLottieAnimationView.唸丣橞嶯宫穛獘焒坢();
            }
        }
    }

    private void hideLottie() {
        if (mLottieAnimationView != null) {
            if (mLottieAnimationView.燜瓍摡鴇蔛鹯清弳垎蠙猱()) {
                LogUtils.d("currentThread = " + Thread.currentThread().getName());
                mLottieAnimationView.虀護肥箴悽();
            }
            mLottieAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * Both wrappers go through post2 instead of touching the view directly, because showLoading
     * and dismissLoading are called from the stream callbacks as well as from this activity.
     */
    private void showLoadingUi() {
        post2(this::showLottie);
    }

    private void hideLottieOnUi() {
        post2(this::hideLottie);
    }


    private void scrollToBottom() {
        LogUtils.d("scrollToBottom");
        if (mResultTv == null || mNestedScrollView == null) {
            return;
        }
        // Posting defers fullScroll until the scroll view has handled pending layout, so the newly
        // added text height is included.
        mNestedScrollView.post(this::scrollToBottomNow);
        // keep the cursor at the end of the text
        int textLength = mResultTv.getText().toString().length();
        mResultTv.setSelection(textLength);
    }

    private void scrollToBottomNow() {
        if (mNestedScrollView != null) {
            mNestedScrollView.fullScroll(130);  //ScrollView.FOCUS_DOWN  其源码中方法值为130
        }
    }

    /**
     * Runs on every text change; while the user holds or drags the list, focus is taken off the
     * text view instead of scrolling, so the cursor does not pull the view back down.
     */
    public void updateScrollState() {
        if (autoScroll) {
            scrollToBottom();
        } else {
            if (mResultTv != null && mNestedScrollView != null) {
                // the user is scrolling, release focus from TextView
                mResultTv.clearFocus();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        // A second open within 5000 ms closes the screen immediately, before any request is made.
        if (Utils.isFastDoubleClick(5000)) {
            ToastUtil.show(this, "点击不要太频繁!");
            finish();
            return;
        }
        applyImmersiveStyle(mRootLl, true, true);
        mTitleTv.setText("创作结果");
        mRightTv.setText("历史记录");
        mRightTv.setVisibility(View.GONE);
        mTitleTv.setTypeface(null, Typeface.BOLD);  //加粗
        mTitleTv.setTextColor(getResources().getColor(R.color.title_color));
        mBackIV.setImageTintMode(PorterDuff.Mode.MULTIPLY);
        mBackIV.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.title_color)));
        // Extras written by start(); if either is missing, the early return below leaves the
        // screen without a request.
        sourceText = getIntent().getStringExtra("key");
        params = getIntent().getParcelableExtra("key_index");

        LottieCompositionFactory.棞佹掰檅嬚挋戸澀景鑯琿(this, "lanse.json");
        // Each change updates the "字" character counter and then applies the auto-scroll rule.
        mResultTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mResultTv != null) {
                    int textLength = mResultTv.getText().toString().length();
                    // 更新文本字数计数
                    mSizeTv.setText(textLength + "字");
                    updateScrollState();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });

        // The touch handler only records the autoScroll intent; it does not consume the event.
        mNestedScrollView.setOnTouchListener((v, event) -> onTouch(v, event));
        if (StringUtil.isEmpty(sourceText) || params == null) {
            LogUtils.d("mKey or mParams is null??");
            return;
        }
        // Sends the request through dispatchByKey after the 800 value passed to postAtTime.
        postAtTime(this::dispatchByKey, 800);

    }

    /**
     * scroll状态变化的回调方法
     */
    private void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Remaining distance equals content height minus viewport height minus scrollY; e.g. 2000
        // - 800 - 1150 = 50 counts as at the bottom, while scrollY 1000 leaves 200 and does not.
        int 距底总距离 = scrollView.getChildAt(0).getHeight() - scrollView.getHeight() - y;
        // 距离底部小于100时使用
        atBottom = 距底总距离 <= 100;
    }

    /**
     * Down and move stop auto-scroll; up and cancel resume it only if the last scroll position was
     * within 100 px of the bottom.
     */
    private boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                autoScroll = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                autoScroll = false;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                autoScroll = atBottom;
                break;
            }
            case MotionEvent.ACTION_UP: {
                autoScroll = atBottom;
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_show;
    }

    @Override
    public void onBackPressed() {
        // Queued callbacks are removed so a pending dispatchByKey or typing post cannot run after
        // leaving. If text is still being typed, the VIP check is queued with 5000 instead of
        // waiting for onTypingFinished.
        super.onBackPressed();
        removeAllCallbacks();
        LogUtils.d("mResultTv is null " + (mResultTv == null));
        if (mResultTv != null && mResultTv.isTyping()) {
            postAtTime(() -> VipManager2.getInstance(BaseApplication.getInstance()).checkVip("", null), 5000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the stream request held by StatsPageLoader so no more events arrive for this
        // screen.
        StatsPageLoader.getInstance().cancel();
    }

    @Override
    protected void bindBackButton() {
        //不做处理
    }

    @OnClick({R.id.m_back_iv, R.id.m_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                onBackPressed();
                break;
            case R.id.m_copy:
                // Copying is refused for empty text and while typing is still in progress, so only
                // finished text reaches the clipboard.
                if (StringUtil.isEmpty(mResultTv.getText().toString())) {
                    showToast("请输入您想要输入的内容");
                } else if (!mResultTv.isTyping()) {
                    ClipboardHelper.getInstance().copyText(this, mResultTv.getText().toString());
                } else {
                    showToast("创作中，请稍后尝试");
                }
                break;
        }
    }

    @Override
    public void dismissLoading() {
        hideLottieOnUi();
    }

    @Override
    public void showLoading(String s) {
        showLoadingUi();
    }


    /**
     * Each call shows the loading animation and clears the previous result before returning the
     * listener, so it must be called right when a request is sent.
     */
    private StreamListener getChatCallback() {
        showLoading("创作中...");
        mResultTv.reset();
        if (chatCallback == null) {
            chatCallback = new StreamListener() {
                @Override
                public void onComplete() {
                    dismissLoading();
                    if (mResultTv != null && !isFinishing()) {
                        mResultTv.setSend(false);
                        mResultTv.setOnStreamListener(new StreamEditText.BaseUtils() {
                            @Override
                            public void onTypingFinished() {
                                mCopyTv.setGradientColors(Color.parseColor("#3E5CF9"), Color.parseColor("#5E36D3"));
                                if (!VipManager.getInstance(ResultShowActivity.this).isVip()) {
                                    VipManager2.getInstance(BaseApplication.getInstance()).checkVip("", null);
                                }
                            }
                        });
                    }

                }

                @Override
                public void onFailure() {
                    dismissLoading();

                    if (mResultTv != null && !isFinishing()) {
                        mResultTv.setSend(false);
                    }

                }

                @Override
                public void onEvent(Call call, String event, String data, String id) {
                    // The reply JSON comes in the id argument; all handling is posted through
                    // post2 and stops if the text view is gone or the activity is finishing.
                    post2(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            if (mResultTv != null && !isFinishing()) {
                                try {
                                    // A "406" code cancels the stream and shows nothing; a reply
                                    // without a "code" field throws and goes to the catch branch.
                                    String code = new JSONObject(id).getString("code");
                                    if ("406".equals(code)) {
                                        call.cancel();
                                        return;
                                    }
                                    StreamChatStrInfo resultBean = GsonUtils.jsonToBean(id, StreamChatStrInfo.class);
                                    // Code 200 adds the chat text through setTypingText after 50;
                                    // code 400 cancels the stream and shows the server message or
                                    // a default one.
                                    if (resultBean != null && resultBean.code == 200) {
                                        postAtTime(() -> mResultTv.setTypingText(resultBean.getChatInfo()), 50);
                                    } else if (resultBean.code == 400) {
                                        call.cancel();
                                        if (StringUtil.isEmpty(resultBean.message)) {
                                            resultBean.message = "服务器错误，请修改后重试!";
                                        }
                                        postAtTime(() -> mResultTv.setTypingText(resultBean.message), 50);
                                        // Only this exact message, for a non-VIP user, shows the
                                        // trial toast and opens ChargeActivity.
                                        if ("次数已用完".equals(resultBean.message)) {
                                            if (!VipManager.getInstance(ResultShowActivity.this).isVip()) {
                                                ToastUtil.showRes(ResultShowActivity.this, R.string.trial_procedure);
                                                ResultShowActivity.this.startActivity(new Intent(ResultShowActivity.this, ChargeActivity.class));
                                            }
                                        }
                                    } else {
                                        // For any other code, this exact message cancels the
                                        // stream and opens login; any other message becomes a
                                        // toast.
                                        if ("用户id不存在".equals(resultBean.message)) {
                                            call.cancel();
                                            Utils.goLogin(ResultShowActivity.this);
                                        } else {
                                            showToast(resultBean.message);
                                        }
                                    }
                                } catch (Exception error) {
                                    // On a parse failure the stream is cancelled and the reply is
                                    // read again as StreamChatErrInfo; with code 200, its first
                                    // result is shown.
                                    LogUtils.d(error.getMessage());
                                    call.cancel();
                                    StreamChatErrInfo narration = GsonUtils.jsonToBean(id, StreamChatErrInfo.class);
                                    if (narration != null && narration.getCode() == 200) {
                                        try {
                                            mResultTv.setTypingText(narration.getData().getResults().get(0));
                                        } catch (Exception e) {
                                            mResultTv.setTypingText(narration.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onIllegal(String data, List<String> senList, String text) {
                    dismissLoading();
                    if (mResultTv != null && !isFinishing()) {
                        mResultTv.setSend(false);
                        mResultTv.setTypingText(text);
                        if (senList != null) {
                            for (String sen : senList) {
                                mResultTv.setTypingText(sen);
                            }
                        }
                        mResultTv.setOnStreamListener(new StreamEditText.BaseUtils() {
                            @Override
                            public void onTypingFinished() {
                                Utils.illegalMessageCode(senList, mResultTv, mResultTv.getText().toString());
                            }
                        });
                    }

                }

            };
        }
        return chatCallback;
    }
}
