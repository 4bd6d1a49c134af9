/*
 * Screen where the user types an article request, which is checked and then handed to
 * ResultShowActivity, and whose generated text can be shown, counted and copied. Tapping create
 * reads the input, requires non-empty text and a valid user session, then calls
 * Utils.writeRequestHelp, whose onRequestStart runs the sensitivity check. The check's callback
 * either opens the result screen or posts a code to messageHandler, which shows the matching
 * dialog, toast or result text. onDestroy empties that handler's queue. The HandlerDelegate
 * methods are separate from messageHandler and forward to HandlerDelegateUtil.
 */
package com.dalvilia.chate.activity.creater;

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

import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.chate.AppConstants;
import com.dalvilia.chate.BackHandler.OnItemsClickListener;
import com.dalvilia.chate.BackHandler.RequestHelpListener;
import com.dalvilia.chate.BackHandler.SensitivityCallback;
import com.dalvilia.chate.BackHandler.StreamListener;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.mine.ChargeActivity;
import com.dalvilia.chate.base.HandlerDelegate;
import com.dalvilia.chate.base.HandlerDelegateUtil;
import com.dalvilia.chate.base.TitleTagSetter;
import com.dalvilia.chate.clipboard.ClipboardHelper;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.network.bean.ParamsInfos;
import com.dalvilia.chate.utils.SensitivityCheckUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;
import com.dalvilia.chate.widget.ChineseNumberEditText;
import com.dalvilia.chate.widget.StreamEditText;

import java.util.List;

public class CreateActivity extends BaseAILoadActivity implements TitleTagSetter, HandlerDelegate {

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
    StreamEditText mResultTv;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    @BindView(R.id.result_size_tv)
    TextView mResultSizeTv;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;

    /**
     * Text captured on the last create tap; runSensitivityCheck and goToResult both read it, so it
     * must be set before the check starts.
     */
    String inputText;

    private boolean autoCheck = true;
    private boolean pendingCheck = false;
    private StreamListener sensitiveListener;


    /**
     * Created during activity construction, so it runs on the main thread and callbacks from any
     * thread can report here by message code; every branch returns false.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            // Drops messages that arrive after finish() so no dialog is shown on a closing
            // activity.
            if (isFinishing())
                return false;
            int what = message.what;
            switch (what) {
                // Empty text means the check rejected it (case 4000 blanks it for result 1 or 2);
                // otherwise it fills the selectable result box and reports the trimmed length,
                // e.g. "  abc " gives "3字".
                case 1000:
                    String finalText = (String) message.obj;

                    if (StringUtil.isEmpty(finalText)) {
                        Utils.showTip(CreateActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                    } else {
                        mCreateLl.setVisibility(View.VISIBLE);
                        mResultTv.setText(finalText);
                        mResultTv.setTextIsSelectable(true);

                        mInputEt.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。");
                        mResultSizeTv.setText(finalText.trim().length() + "字");
                    }
                    break;
                // Posted by runSensitivityCheck when the check returns 1.
                case 2000:
                    Utils.showTip(CreateActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                    break;
                // Shows whatever String is carried in obj, unchanged.
                case 2500:
                    String msg = (String) message.obj;
                    Utils.showTip(CreateActivity.this, msg, "取消", "知道了", null);
                    break;
                // Quotes the offending text, cut to its first 6 and last 6 characters around "..."
                // when longer than 15; a 20-character string keeps indices 0–5 and 14–19, while 15
                // or fewer is quoted whole. obj must be a non-null String.
                case 3000:
                    String txt = (String) message.obj;
                    if (txt.length() > 15) {
                        Utils.showTip(CreateActivity.this, "'" + txt.substring(0, 6) + "..." + txt.substring(txt.length() - 6, txt.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    } else {
                        Utils.showTip(CreateActivity.this, "'" + txt + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    }
                    break;
                // Checks the text in obj and re-posts it as code 1000, replaced by an empty string
                // for result 1 or 2, so case 1000 handles both outcomes on this thread.
                case 4000:
                    String sensitiveString = (String) message.obj;

                    SensitivityCheckUtils.sensitivityCheck(CreateActivity.this, sensitiveString, new SensitivityCallback() {
                        @Override
                        public void checkText(int result, List<String> words, String content) {
                            String finalText = sensitiveString;

                            if (result == 1 || result == 2) {
                                finalText = "";
                            }

                            Message msg = new Message();
                            msg.what = 1000;
                            msg.obj = finalText;
                            messageHandler.sendMessage(msg);
                        }
                    });

                    break;
                // Posted by runSensitivityCheck for result 2; shown as a toast rather than a
                // dialog.
                case 5000:
                    ToastUtil.show(CreateActivity.this, "检测失败,请重试或者联系客服");
                    break;
            }
            return false;
        }
    });


    /**
     * Maps check results: 0 opens the result screen, 1 posts 2000, 2 posts 5000, and any other
     * value does nothing. Dialogs go through messageHandler, so they appear on the main thread
     * whichever thread calls checkText.
     */
    private void runSensitivityCheck() {
        SensitivityCheckUtils.sensitivityCheck(CreateActivity.this, inputText, new SensitivityCallback() {
            @Override
            public void checkText(int result, List<String> words, String content) {
                if (result == 0) {
                    // 跳转到结果显示界面
                    goToResult();
                } else if (result == 1) {
                    messageHandler.sendEmptyMessage(2000);
                } else if (result == 2) {
                    messageHandler.sendEmptyMessage(5000);
                }
            }
        });
    }

    /**
     * Passes the raw input, untrimmed, as ParamsInfos.content together with the type string
     * "1012".
     */
    private void goToResult() {
        ParamsInfos infos = new ParamsInfos();
        infos.content = inputText;
        com.dalvilia.chate.activity.creater.ResultShowActivity.start(this, "1012", infos);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_create;
    }

    /**
     * Removes every queued message and callback so no pending code opens a dialog on the destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Wired to these four ids by CreateActivity_ViewBinding.
     */
    @OnClick({R.id.m_back_iv, R.id.m_delete_ll, R.id.m_copy_tv, R.id.m_create_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_delete_ll:
                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Only position 1 clears the input, restores the hint and hides the result
                        // area; any other position leaves everything as is.
                        if (position == 1) {
                            mInputEt.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
                            mInputEt.setText("");
                            mCreateLl.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.m_create_tv:
                // Order matters: empty input is rejected before the login check, and both happen
                // before any request is made.
                inputText = mInputEt.getText().toString();
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtil.show(this, "请输入您的文章需求!");
                    return;
                }

                if (!UserBizInfo.instance().isValid()) {
                    Utils.goLogin(this);
                    return;
                }

                // The sensitivity check, and so the result screen, starts only when onRequestStart
                // fires. onRequestResult handles 5 by updating the icon and opening
                // ChargeActivity, and 3 by updating the icon only; other types are ignored.
                Utils.writeRequestHelp(this, 1, new RequestHelpListener() {
                    @Override
                    public void onRequestStart(int type) {
                        runSensitivityCheck();
                    }

                    @Override
                    public void onRequestResult(int type) {
                        switch (type) {
                            case 5:
                                //试用结束
                                setIconRes(R.string.trial_procedure);
                                startActivity(new Intent(CreateActivity.this, ChargeActivity.class));
                                break;
                            case 3:
                                //当天次数用完
                                setIconRes(R.string.today_trial_procedure);
                                break;
                        }
                    }
                });


                break;
            case R.id.m_copy_tv:
                // An empty result box blocks copying with a toast.
                if (StringUtil.isEmpty(mResultTv.getText().toString())) {
                    ToastUtil.show(this, "请输入您的文章需求!");
                    return;
                }
                ClipboardHelper.getInstance().copy(CreateActivity.this, mResultTv.getText().toString());
                break;
        }
    }

    @Override
    protected void initData() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("一键创作");

        mInputEt.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
        // The tip view stays visible only when AppConstants.debugFlag is set.
        if (!AppConstants.debugFlag) {
            mTipTv.setVisibility(View.GONE);
        }

        // Live counter out of 500, e.g. a count of 37 shows "37/500".
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onEdit(int count) {
                mSizeTv.setText(count + "/500");
            }
        });

        // While the input can scroll vertically, the parent is told not to intercept so the text
        // scrolls itself; ACTION_UP hands interception back. Returning false leaves normal touch
        // handling to the edit text.
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(mInputEt)) {
                        // 父scrollview不允许拦截
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // 父scrollview 允许拦截
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * These HandlerDelegate methods each forward to HandlerDelegateUtil, passing this activity;
     * none of them uses messageHandler.
     */
    @Override
    public Handler getHandler() {
        return HandlerDelegateUtil.getHandler(this);
    }

    @Override
    public boolean post2(Runnable runnable) {
        return HandlerDelegateUtil.post(this, runnable);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delay) {
        return HandlerDelegateUtil.postDelayed(this, runnable, delay);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        HandlerDelegateUtil.removeCallbacks(this, runnable);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long time) {
        return HandlerDelegateUtil.postAtTime(this, runnable, time);
    }

    @Override
    public void removeAllCallbacks() {
        HandlerDelegateUtil.removeAllCallbacks(this);
    }
}
