package com.dalvilia.chate.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvilia.baseutils.toast.ToastUtil;
import com.dalvilia.chate.BackHandler;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.ads.AudioUtils;
import com.dalvilia.chate.ads.ThirdPartyLogin;
import com.dalvilia.chate.clipboard.VipManager2;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.utils.SPUtils;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONObject;

/**
 * Sign-in by phone: an SMS code (code 1089), then ThirdPartyLogin's "SMS" route (code 1090).
 * WeChat and QQ sign-in are outside services that this build does not have.
 */
public class PreLoginActivity extends BaseActivity {
    EditText mPhoneEt;
    EditText mCodeEt;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, PreLoginActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_login;
    }

    /** The screen's title; the screens that reuse this sign-in name their own. */
    protected String title() {
        return "手机号登录";
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.login_title_tv)).setText(title());
        mPhoneEt = findViewById(R.id.login_phone_et);
        mCodeEt = findViewById(R.id.login_code_et);
        findViewById(R.id.login_send_code_btn).setOnClickListener(v -> sendCode());
        findViewById(R.id.login_btn).setOnClickListener(v -> login());
        findViewById(R.id.login_wx_btn).setOnClickListener(v -> ToastUtil.show(this, "微信登录暂不可用"));
        findViewById(R.id.login_qq_btn).setOnClickListener(v -> ToastUtil.show(this, "QQ登录暂不可用"));
    }

    private void sendCode() {
        String phone = mPhoneEt.getText().toString().trim();
        AudioUtils.sendWithDefaultRetry(this, "1089", "{\"telephone\":\"" + phone + "\"}", new BackHandler.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    ToastUtil.show(PreLoginActivity.this, new JSONObject(result).optString("descinfo"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {
                ToastUtil.show(PreLoginActivity.this, message);
            }
        });
    }

    private void login() {
        String phone = mPhoneEt.getText().toString().trim();
        String code = mCodeEt.getText().toString().trim();
        if (phone.isEmpty() || code.isEmpty()) {
            ToastUtil.show(this, "请输入手机号和验证码");
            return;
        }
        showLoading("登录中...");
        new ThirdPartyLogin(this).login(new ThirdPartyLogin.LoginCallback() {
            @Override
            public void onSuccess(String descInfo) {
                dismissLoading();
                SPUtils.put("authtype", "SMS");
                VipManager2.getInstance(PreLoginActivity.this).checkVip("login", null);
                RxBus.get().post("refresh", new PlaybackData("userinfo"));
                ToastUtil.show(PreLoginActivity.this, descInfo);
                finish();
            }

            @Override
            public void onFailed(String message) {
                dismissLoading();
                ToastUtil.show(PreLoginActivity.this, message);
            }
        }, "SMS", phone, code, "", "", "", phone, "", "", "", phone);
    }
}
