/*
 * Base for creation screens: a subclass supplies request parameters through buildParams, and
 * startCreate checks login, then asks Utils.writeRequestHelp for permission before requestCreate
 * posts the parameters as JSON. The reply becomes either a single answer string or a tip dialog,
 * and showResult hands that text, together with the current title, to ResultActivity. Because
 * setTitleText and showResult share the title field, a subclass should set its title before a
 * result arrives, or the result screen receives an empty title.
 */
package com.dalvilia.chate.activity.creater;

import android.content.Intent;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalvilia.chate.BackHandler.ErrorHandler;
import com.dalvilia.chate.BackHandler.OnItemsClickListener;
import com.dalvilia.chate.BackHandler.RequestCallback;
import com.dalvilia.chate.BackHandler.RequestHelpListener;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.mine.ChargeActivity;
import com.dalvilia.chate.ads.ApiCalls;
import com.dalvilia.chate.base.ViewEventListener;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.network.bean.ChatInfo;
import com.dalvilia.chate.network.bean.ParamsInfos;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;

public abstract class BaseCreateActivity extends BaseActivity implements ViewEventListener {
    /**
     * In this class it is only ever cleared, by showResult when the result screen opens.
     */
    protected boolean resultPending = false;
    /**
     * Passed by showResult as the TITLE extra; it starts empty until setTitleText runs.
     */
    protected String title = "";

    @Override
    public void onRetry() {
        finish();
    }

    @Override
    protected void setTitleText(String title) {
        this.title = title;
        TextView titleTV = findViewById(R.id.m_title_tv);
        if (titleTV != null) titleTV.setText(title);
    }

    protected abstract ParamsInfos buildParams();

    public void requestCreate() {
        ParamsInfos params = buildParams();
        // A null from buildParams ends the call with no request and no message, so a subclass can
        // abort by returning null.
        if (params == null) return;

        // Parameters are serialised with Gson. The failure path and every success branch end in
        // showResult, so the result screen opens whatever the server answered; onError goes to
        // ErrorHandler instead.
        ApiCalls.post(this, "1009", new Gson().toJson(params), 0, new RequestCallback() {
            @Override
            public void onFailed(String error) {
                showResult(error);
            }

            @Override
            public void onSuccess(String result) {
                ChatInfo chatInfo = new ChatInfo();
                ChatInfo response = new Gson().fromJson(result, ChatInfo.class);
                int code = response.code;
                // On 200 the result fragments are joined in order into one answer, so ["Hel","lo"]
                // gives "Hello". An empty join shows a tip, but the empty text still reaches
                // showResult below.
                if (code == 200) {
                    StringBuffer s = new StringBuffer();
                    for (int i = 0; i < response.data.results.size(); i++) {
                        s.append(response.data.results.get(i));
                    }
                    chatInfo.answer = s.toString();

                    if (StringUtil.isEmpty(chatInfo.answer)) {
                        Utils.showTip(BaseCreateActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                    }
                } else if (code == 400) {
                    // A blank 400 message is replaced with a default text before the contains
                    // check, and a message mentioning "timeout" is swapped for a fixed timeout
                    // text.
                    if (StringUtil.isEmpty(response.message)) {
                        response.message = "服务器错误，请修改后重试!";
                        chatInfo.answer = "服务器错误，请修改后重试!";
                    }
                    if (response.message.contains("timeout")) {
                        chatInfo.answer = "服务器连接超时，请重试!";
                        Utils.showTip(BaseCreateActivity.this, chatInfo.answer, "取消", "知道了", null);
                    } else {
                        chatInfo.answer = response.message;
                        Utils.showTip(BaseCreateActivity.this, chatInfo.answer, "取消", "知道了", null);
                    }
                } else if ("用户id不存在".equals(response.message)) {
                    Utils.showTip(BaseCreateActivity.this, "您尚未登录，请先登录!", "取消", "登录", new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int i) {
                            if (i == 1) {
                                Utils.goLogin(BaseCreateActivity.this);
                            }
                        }
                    });
                } else {
                    chatInfo.answer = response.message;
                    showToast(chatInfo.answer);
                }
                showResult(chatInfo.answer);
            }

            @Override
            public void onError(String message, String userMessage) {
                ErrorHandler.handleError(this, message, userMessage);
            }
        });
    }

    protected void showResult(String result) {
        trace.event.hooks.Tracker.track(isFinishing());
        // No result screen is started from an activity that is already finishing, and the pending
        // flag and loading view are left as they are.
        if (isFinishing()) return;
        resultPending = false;
        dismissLoading();

        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("TEXT", result);
        startActivity(intent);
    }


    public void setNumberLimit(EditText tv, int max) {
        // The filter runs on each edit and can reject input that would push the number above max.
        tv.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            try {
                // The candidate value is the current text with the typed text appended at the end,
                // whatever the cursor position.
                int input = Integer.parseInt(dest.toString() + source.toString());
                // Example: with max 50 and text "9", typing "5" gives 95, which is over 50, so the
                // field is set to "50" and returning "" drops the keystroke.
                if (input > max) {
                    trace.event.hooks.Tracker.trackEvent();
                    tv.setText(max + "");
                    return "";
                }
            } catch (NumberFormatException ignored) {
            }
            // Returning null keeps the typed text as is, including when the combined text is not a
            // valid int.
            return null;
        }});
    }

    protected void startCreate() {
        // Login is checked before any permission or network work starts.
        if (!UserBizInfo.instance().isValid()) {
            Utils.showTip(BaseCreateActivity.this, "您尚未登录，请先登录!", "取消", "登录", new OnItemsClickListener() {
                @Override
                public void onItemsClick(int i) {
                    if (i == 1) {
                        Utils.goLogin(BaseCreateActivity.this);
                    }
                }
            });
            return;
        }
        // Only onGranted leads on to requestCreate; a denial never sends the request.
        Utils.writeRequestHelp(this, 1, new RequestHelpListener() {
            @Override
            public void onGranted(int state) {
                requestCreate();
            }

            @Override
            public void onDenied(int state) {
                // State 5 changes the icon text and also opens ChargeActivity; state 3 only
                // changes the icon text; any other state does nothing.
                switch (state) {
                    case 5:
                        setIconRes(R.string.trial_procedure);
                        Intent intent1 = new Intent(BaseCreateActivity.this, ChargeActivity.class);
                        startActivity(intent1);
                        break;
                    case 3:
                        setIconRes(R.string.today_trial_procedure);

                        break;
                }
            }
        });
    }
}
