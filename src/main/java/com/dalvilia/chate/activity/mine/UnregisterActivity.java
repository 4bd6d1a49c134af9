/*
 * Shows the account-unregister web page in a WebView and, once the user confirms in a dialog,
 * sends an unregister request built from the stored login credentials. The request callbacks post
 * their outcome to a Handler created with the activity, so the result is handled on the main
 * thread. On success the handler wipes the local profile, VIP settings, files under the app root
 * path and the WeChat authorization, broadcasts a refresh event and closes the screen. On failure
 * it re-enables the confirm button and shows a message.
 */
package com.dalvilia.chate.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mingyang.jni.curl.utils.CryptographicUtils;
import com.dalvilia.chate.BackHandler.ErrorHandler;
import com.dalvilia.chate.BackHandler.OnItemsClickListener;
import com.dalvilia.chate.BackHandler.RequestCallback;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.dialog.ChatRoom;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.ads.AudioUtils;
import com.dalvilia.chate.utils.CommonConfig;
import com.dalvilia.chate.utils.CommonSetting;
import com.dalvilia.chate.utils.FileUtil;
import com.dalvilia.chate.utils.ProgressWheel;
import com.dalvilia.chate.utils.Utils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UnregisterActivity extends BaseActivity {


    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    @BindView(R.id.webView1)
    WebView wv;


    /**
     * Message codes passed from the request callbacks to the handler; success carries no payload,
     * while failure carries the server message in obj.
     */
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_FAILED = 2;


    private RelativeLayout loadingLayout;
    private ProgressWheel progressWheel;


    private boolean registering = false;

    /**
     * Any exception thrown while starting the activity is caught and printed, so a failed launch
     * never propagates to the caller.
     */
    public static void start(Activity context ) {
        try {
            Intent intent = new Intent(context,UnregisterActivity.class);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        loadingLayout = findViewById(R.id.loading_layout);
        mTitleTv.setText("注销账号");
        Utils.setStatusBar(this, mRootLl);
        // The same view id is bound by the binding class; looking it up again here leaves wv set
        // from the inflated layout.
        wv=findViewById(R.id.webView1);

        /*删除缓存信息*/
        wv.clearCache(true);
        // Cache, form data, history and HTML5 storage are all wiped before the first load, so the
        // page cannot reuse data left by an earlier session.
        wv.clearFormData();
        wv.clearHistory();
            /*删除通过html5接口设置的数据库和缓存*/
        WebStorage.getInstance().deleteAllData();

        wv.getSettings().setJavaScriptEnabled(true);
        progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);
        progressWheel.setBarWidth(Utils.dip2px(this, 1.5f));
        //设置是否可以播放插件
        wv.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Progress 100 hides the loading overlay. Any lower value shows it, and visibility is only
        // changed when it is not already visible.
        wv.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView webView, int i) {
                if (100 == i) {
                    loadingLayout.setVisibility(View.GONE);
                } else if (loadingLayout.getVisibility() != View.VISIBLE) {
                    loadingLayout.setVisibility(View.VISIBLE);
                }


            }
        });

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                // URLs starting with "http" (so https too) reload in this same WebView. Returning
                // true for every URL means other schemes are dropped instead of being passed to
                // the system.
                if (url.startsWith("http")){
                    view.loadUrl(url);
                }


                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {


            }

        });

        wv.loadUrl("https://www.appsite.example/newapp/account_unregister.html");
    }

    /**
     * Packs the four auth fields of the UserBizInfo singleton into a JSON object, for example
     * {"authtype":…,"authname":…,…}, and sends it as request "1037". HashMap gives no fixed key
     * order in the JSON.
     */
    private void unregister() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("authtype", UserBizInfo.instance().authType);
        parameter.put("authname", UserBizInfo.instance().authName);
        parameter.put("authpassword", UserBizInfo.instance().authPassword);
        parameter.put("authunionid", UserBizInfo.instance().authUnionid);
        String bizParamsValue = new Gson().toJson(parameter);
        AudioUtils.sendWithDefaultRetry(this, "1037", bizParamsValue, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                handler.sendEmptyMessage(MSG_SUCCESS);
            }

            @Override
            public void onFailed(String message) {
                // The failure text goes in obj, but the MSG_FAILED branch shows a fixed message
                // and does not read it.
                Message msg = handler.obtainMessage(MSG_FAILED);
                msg.obj = message;
                msg.sendToTarget();
            }

            @Override
            public void onError(String retry, String message) {
                // Errors go straight to ErrorHandler; the handler is not involved and the confirm
                // button is left as it is.
                ErrorHandler.showError(this, retry, message);
            }
        });

    }



    /**
     * Created while the activity is constructed on the main thread, so messages run on the main
     * looper. Returning false also lets Handler's own handleMessage run.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    Toast.makeText(UnregisterActivity.this,"注销成功！",Toast.LENGTH_LONG).show();
                    clearUserData();
                    break;
                case MSG_FAILED:
                    // Undoes any disabled state on the confirm button so the user can retry.
                    findViewById(R.id.confirm).setClickable(true);
                    ChatRoom.showMessage(UnregisterActivity.this, "认证出错，请退出后重新登录，然后再试一次， 或者您也可以联系客服进行删除！");
                    break;
            }
            return false;
        }
    });

    /**
     * Order matters: first the WeChat authorization and stored files are removed, then the profile
     * fields are reset and saved, and only after that are listeners told to refresh and the screen
     * closed. Listeners therefore read an already-empty profile.
     */
    public void clearUserData() {
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        FileUtil.delAllFile(CommonConfig.getRootPath());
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
        UserBizInfo.instance().authUnionid = "";
        UserBizInfo.instance().userid = "";
        UserBizInfo.instance().sid = "";
        UserBizInfo.instance().musicidarray = new ArrayList<>();
        UserBizInfo.instance().serverupdateindexinclient = "";

        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");

        // Must follow every field reset above so the persisted profile holds the cleared values.
        UserBizInfo.instance().saveToFile();
        // Subscribers to the "refresh" tag receive a PlaybackData marked "userinfo".
        RxBus.get().post("refresh", new PlaybackData("userinfo"));
        CryptographicUtils cryptographicUtils = new CryptographicUtils();
        // Clears the user id held by CryptographicUtils by setting it to an empty string.
        cryptographicUtils.setUserId("",this);
       finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unregister;
    }


    /**
     * Only delegates to the superclass; the WebView is not destroyed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Forwards the activity pause to the WebView so page activity pauses with the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        wv.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        wv.onResume();
    }

    @OnClick({R.id.m_back_iv, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                // Back first steps through the WebView's page history and closes the screen only
                // when there is none left.
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.confirm:

                // Disabled while the confirmation dialog is open, so repeated taps cannot stack
                // dialogs.
                findViewById(R.id.confirm).setClickable(false);

                Utils.showTip(UnregisterActivity.this, "是否要注销您的账号",  "取消", "注销", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Only position 1 sends the request; for every position the button is
                        // re-enabled right after, so it is clickable again while the request is
                        // still running.
                        if (position == 1) {
                            unregister();
                        }
                     findViewById(R.id.confirm).setClickable(true);
                    }

                });
                break;
        }
    }
}
