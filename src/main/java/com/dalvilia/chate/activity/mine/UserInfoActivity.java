/*
 * Shows and edits the stored profile (user name, phone and WeChat id) from the UserBizInfo
 * singleton. It also offers logout and a route to phone binding. Saving validates the inputs,
 * writes the profile locally and then asks UserInfoUpdater to sync it, with both results posted to
 * a Handler. When no phone is stored, the phone field shows a placeholder and acts as a button
 * that opens BindMobileActivity. Logout resets the profile and VIP state, notifies "refresh"
 * subscribers and closes the screen.
 */
package com.dalvilia.chate.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.mingyang.jni.curl.utils.CryptographicUtils;
import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.ads.UserInfoUpdater;
import com.dalvilia.chate.utils.CommonSetting;
import com.dalvilia.chate.utils.SPUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_username_et)
    EditText mUserNameEt;
    @BindView(R.id.m_phone_et)
    EditText mPhoneEt;

    @BindView(R.id.m_wx_tv)
    TextView mWxTv;

    /**
     * Filled from the edit fields on save; saveUserInfo reads them, so they must be set before it
     * runs.
     */
    String phone, name;

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            // Messages that arrive after the activity has started finishing are ignored.
            if (UserInfoActivity.this.isFinishing()) {
                return false;
            }
            switch (msg.what) {

            }
            return false;
        }
    });

    @OnClick({R.id.m_back_iv, R.id.m_save_tv, R.id.m_phone_et, R.id.m_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_right_tv:
                logout();
                break;
            case R.id.m_phone_et:
                // With a phone already stored, a tap on the field does nothing here and the field
                // stays editable.
                if (!StringUtil.isEmpty(UserBizInfo.instance().telephone)) {
                    break;
                }

                // The auth type comes from SPUtils, defaulting to "weixin", and is passed as the
                // "type" extra. This screen then finishes, so BindMobileActivity replaces it.
                String authtype = (String) SPUtils.get("authtype", "weixin");
                Intent intent = new Intent();
                intent.setClass(this, BindMobileActivity.class);
                intent.putExtra("type", authtype);
                startActivity(intent);
                finish();

                break;
            case R.id.m_save_tv:

                phone = mPhoneEt.getText().toString();
                name = mUserNameEt.getText().toString();
                // initData puts the placeholder "绑定手机号" in the field when no phone is stored. It
                // counts as empty here, so such a user gets the "请输入手机号" toast and nothing is
                // saved.
                if (phone.equals("绑定手机号")) {
                    phone = "";
                }

                if (StringUtil.isEmpty(phone)) {
                    ToastUtil.showToast(UserInfoActivity.this, "请输入手机号");
                    return;
                }

                if (StringUtil.isEmpty(name)) {
                    ToastUtil.showToast(UserInfoActivity.this, "请输入用户名");
                    return;
                }
                saveUserInfo();


                break;
        }
    }

    /**
     * The profile is saved locally before the server update is attempted, so local data changes
     * even if the update fails. Both callbacks post a message with what 1000 and the result text
     * in obj.
     */
    private void saveUserInfo() {
        UserBizInfo.instance().name = name;
        UserBizInfo.instance().telephone = phone;
        UserBizInfo.instance().weixin = mWxTv.getText().toString();
        UserBizInfo.instance().saveToFile();

        new UserInfoUpdater(UserInfoActivity.this).update(new UserInfoUpdater.UpdateCallback() {
            @Override
            public void onFailed(String message) {
                Message msg = new Message();
                msg.what = 1000;
                msg.obj = message;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(String message) {
                Message msg = new Message();
                msg.what = 1000;
                msg.obj = message;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Resets the same profile fields as the unregister flow and also deviceId, but deletes no
     * files and keeps authUnionid. Here the profile is saved before the VIP settings are cleared.
     */
    private void logout() {
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        UserBizInfo.instance().name = "";
        UserBizInfo.instance().email = "";
        UserBizInfo.instance().sex = 2;
        UserBizInfo.instance().qq = "";
        UserBizInfo.instance().telephone = "";
        UserBizInfo.instance().weixin = "";
        UserBizInfo.instance().photo = "";
        UserBizInfo.instance().netCoins = 0;
        UserBizInfo.instance().authName = "";
        UserBizInfo.instance().authPassword = "";
        UserBizInfo.instance().province = "";
        UserBizInfo.instance().city = "";
        UserBizInfo.instance().area = "";
        UserBizInfo.instance().serverupdateindexinclient = "";
        UserBizInfo.instance().authPassword = "";
        UserBizInfo.instance().userid = "";
        UserBizInfo.instance().sid = "";
        UserBizInfo.instance().deviceId = "";
        UserBizInfo.instance().musicidarray = new ArrayList<>();
        UserBizInfo.instance().serverupdateindexinclient = "";
        UserBizInfo.instance().saveToFile();

        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
        // Sends a PlaybackData marked "userinfo" under the "refresh" tag, so subscribers reload
        // the now-empty profile.
        RxBus.get().post("refresh", new PlaybackData("userinfo"));
        CryptographicUtils cryptographicUtils = new CryptographicUtils();
        cryptographicUtils.setUserId("",this);
       finish();
    }


    @Override
    protected void initData() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("用户资料");
        mRightTv.setText("退出");
        mRightTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));

        // A null name is shown as an empty field.
        mUserNameEt.setText(UserBizInfo.instance().name == null ? "" : UserBizInfo.instance().name);

        String phone = UserBizInfo.instance().telephone;
        if (!StringUtil.isEmpty(phone)) {
            mPhoneEt.setText(UserBizInfo.instance().telephone);
        } else {
            // Not focusable, so a tap opens no keyboard but still reaches onViewClicked, which
            // starts the phone-binding flow.
            mPhoneEt.setText("绑定手机号");
            mPhoneEt.setFocusable(false);
            mPhoneEt.setClickable(true);
        }

        mWxTv.setText(UserBizInfo.instance().weixin == null ? "" : UserBizInfo.instance().weixin);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }
}
