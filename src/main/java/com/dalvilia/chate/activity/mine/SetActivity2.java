/*
 * Settings screen: a ButterKnife-bound activity that inflates activity_set2, shows or hides the
 * logout and unregister entries according to the current user's validity on each resume, and
 * routes every tapped row through one onViewClicked switch. Most rows either open another activity
 * or ask for confirmation first, and the confirmed actions clear cached directories, reset the
 * app, withdraw privacy consent or sign out. Sign-out, reset and withdrawal all go through
 * logout(), which blanks the shared UserBizInfo singleton, saves it, posts a refresh event and
 * finishes this screen.
 */
package com.dalvilia.chate.activity.mine;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.mingyang.jni.curl.utils.CryptographicUtils;
import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.baseutils.widget.GradientView;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.BaseApplication;
import com.dalvilia.chate.R;
import com.dalvilia.chate.dialog.DialogCallbacks;
import com.dalvilia.chate.dialog.ConfirmDialog;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.BackHandler.OnItemsClickListener;
import com.dalvilia.chate.utils.CommonConfig;
import com.dalvilia.chate.utils.CommonSetting;
import com.dalvilia.chate.utils.FileUtil;
import com.dalvilia.chate.utils.SPUtils;
import com.dalvilia.chate.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class SetActivity2 extends BaseActivity {

    @BindView(R.id.m_back_iv)
    ImageView mBackIV;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_out_login_tv)
    GradientView mOutLoginTv;
    @BindView(R.id.m_unregister_ll)
    LinearLayout mUnregisterLl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set2;
    }

    @Override
    protected void initData() {
        mTitleTv.setText("设置");
        mTitleTv.setTextColor(getResources().getColor(R.color.title_color));
        // MULTIPLY combines the tint with the icon's own pixels instead of replacing them, so the
        // back arrow takes on title_color while keeping its shape and transparency.
        mBackIV.setImageTintMode(PorterDuff.Mode.MULTIPLY);
        mBackIV.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.title_color)));

        ImmersionBar.with(this).栕玏壐厦邌该瞋忍垨(mRootLl).蟘垸罡牚霦嵕蚾喂鳄选(false).砵訮鎚蔮(false).鷼蕩();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().塱悀郩勵壈暠桕刴沵丞(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume rather than once in initData, so coming back from login or
        // UnregisterActivity re-evaluates the user: a valid user sees both the unregister row and
        // the logout button, anyone else sees neither.
        if(UserBizInfo.instance().isValid()){
            mUnregisterLl.setVisibility(View.VISIBLE);
            mOutLoginTv.setVisibility(View.VISIBLE);
        }else{
            mUnregisterLl.setVisibility(View.GONE);
            mOutLoginTv.setVisibility(View.GONE);
        }

    }

    /**
     * One handler for all nine ids; the binding class attaches a listener for each of them that
     * calls this method, so a new clickable row needs both an id in this list and a case below.
     */
    @OnClick({R.id.m_about_ll, R.id.m_back_iv, R.id.m_bill_ll, R.id.m_clear_ll, R.id.m_reset_ll, R.id.m_help_ll, R.id.m_withdraw_ll, R.id.m_out_login_tv, R.id.m_unregister_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_unregister_ll:
                UnregisterActivity.start(this);
                break;
            case R.id.m_about_ll:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_bill_ll:
                startActivity(new Intent(this, BillsActivity.class));
                break;
            case R.id.m_clear_ll:
                // Nothing is deleted until the user confirms; onConfirm then passes the config,
                // music and image paths to FileUtil.delAllFile, resets the stored background music
                // name to the fixed label and shows a success toast.
                ConfirmDialog.show(this, "温馨提示", "是否要清除缓存？", "清除", "取消", new DialogCallbacks.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        FileUtil.delAllFile(CommonConfig.getConfPath());
                        FileUtil.delAllFile(CommonConfig.getMusicPath());
                        FileUtil.delAllFile(CommonConfig.getImagePath());
                        CommonSetting.instance().setBackgroundMusicName("免费音乐");
                        ToastUtil.show(SetActivity2.this,"清除缓存成功!");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.m_reset_ll:
                Utils.showTip(this, "您是否要对应用进行重置？", "取消", "重置", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int postion) {
                        // Only position 1 triggers the reset; any other position does nothing.
                        // logout() runs first so the user is blanked and saved before the root
                        // path and the cache, databases and shared_prefs directories are emptied.
                        // logout() calls finish(), which only schedules the close, so the
                        // deletions and the restart still run in this callback.
                        if (postion == 1) {
                            logout();
                            FileUtil.delAllFile(CommonConfig.getRootPath());
                            FileUtil.delAllFile(SetActivity2.cachePath);
                            FileUtil.delAllFile(SetActivity2.databasesPath);
                            FileUtil.delAllFile(SetActivity2.sharedPrefsPath);
                            BaseApplication.getInstance().restartApp();
                        }
                    }
                });
                break;
            case R.id.m_help_ll:
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                // The chat request is sent only when the installed WeChat reports a support level
                // at or above this value; otherwise the user is asked to install or update WeChat.
                if (api.getWXAppSupportAPI() >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID";
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID";
                    api.sendReq(req);
                } else {
                    showToast("请安装或更新到最新版微信!");
                }
                break;
            case R.id.m_withdraw_ll:
                Utils.showTip(this, "撤回隐私授权", "如您撤回隐私授权，将无法体验APP的全部功能", "我再想想", "确认撤回", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int postion) {
                        // On position 1, the stored version is reset to 0 and agree_permission to
                        // false so consent is no longer recorded as given, logout() clears the
                        // user, and WithDrawLoginActivity starts with NEW_TASK and CLEAR_TASK so
                        // every activity in the current task is removed and it becomes the only
                        // screen.
                        if (postion == 1) {
                            SPUtils.put("version", 0);
                            SPUtils.put("agree_permission", false);
                            logout();
                            Intent intent = new Intent(SetActivity2.this, WithDrawLoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
                break;
            case R.id.m_out_login_tv:
                // Listeners on the refresh channel get a stop_play event before logout() clears
                // the user and posts its own userinfo refresh.
                RxBus.get().post("refresh", new PlaybackData("stop_play"));
                logout();
                break;
        }

    }

    /**
     * Fixed app-private directories emptied by the reset option; they contain the package name, so
     * they only match the app's data while it is installed under that name.
     */
    public static final String cachePath = "/data/data/com.dalvilia.chate/cache";
    public static final String databasesPath = "/data/data/com.dalvilia.chate/databases";
    public static final String sharedPrefsPath = "/data/data/com.dalvilia.chate/shared_prefs";

    /**
     * Revokes the WeChat authorisation through UMShareAPI, then blanks every profile and session
     * field on the UserBizInfo singleton (sex becomes 2, coins 0, the music id list a new empty
     * list) and clears the VIP end time and sets VIP status to "-1". Because it ends with
     * finish(), every caller leaves this screen once it returns.
     */
    public void logout() {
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
        UserBizInfo.instance().deviceId = "";
        UserBizInfo.instance().userid = "";
        UserBizInfo.instance().sid = "";
        UserBizInfo.instance().musicidarray = new ArrayList<>();


        UserBizInfo.instance().serverupdateindexinclient = "";
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
        // The cleared state is saved before subscribers are told to refresh with the userinfo
        // event.
        UserBizInfo.instance().saveToFile();

        RxBus.get().post("refresh", new PlaybackData("userinfo"));


        // An empty user id is handed to CryptographicUtils with this context before the screen
        // closes.
        new CryptographicUtils().setUserId("", this);
        finish();
    }
}
