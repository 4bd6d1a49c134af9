/*
 * Shows a customer-service QR code, lets the user save it to the gallery or share it to WeChat,
 * and offers links to the online service page. initView shows the QR code cached in SPUtils under
 * "CreateQyQrCode" plus the user id if it has not expired, and otherwise requests a new one. A new
 * code is stored with its expiry, then loaded with Glide into setLevel. Save and share both go
 * through saveOrShareQrCode. It checks storage permission and expiry, then hands the qrContainer
 * view to a background task. That task captures the view on the UI thread and saves or shares the
 * bitmap.
 */
package com.dalvilia.chate.activity.mine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import applog.util.printer.LogPrinter;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.mingyang.common.util.ImgSave;
import com.dalvilia.chate.AppConstants;
import com.dalvilia.chate.BackHandler.ErrorHandler;
import com.dalvilia.chate.BackHandler.RequestCallback;
import com.dalvilia.chate.BaseApplication;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.BaseVBActivity;
import com.dalvilia.chate.ads.AudioUtils;
import com.dalvilia.chate.binding.ActivityContactCustomerServiceBinding;
import com.dalvilia.chate.clipboard.AdIdProvider;
import com.dalvilia.chate.clipboard.BackgroundExecutor;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.network.bean.BaseNetBean;
import com.dalvilia.chate.network.bean.WxQrCodeBean;
import com.dalvilia.chate.utils.GsonUtils;
import com.dalvilia.chate.utils.PermissionUtils;
import com.dalvilia.chate.utils.SPUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

/**
 * 联系客服
 */
public class ContactCustomerServiceActivity extends BaseVBActivity<ActivityContactCustomerServiceBinding> {

    /**
     * Save and share share one gate; the share flag only picks the branch inside captureAndSave. A
     * missing permission or an expired code ends the call without capturing, so the user must tap
     * again once permission is granted or the code is refreshed.
     */
    private void saveOrShareQrCode(View view, boolean share) {
        // 在保存下载之前检查权限
        if (!PermissionUtils.checkPermission(
                this,
                android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )) {
            // The two lists are parallel: index 0 of the explanation list describes index 0 of the
            // permission list.
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add("存储权限用于保存图片!");
            ArrayList<String> permissionCodeList = new ArrayList<>();
            permissionCodeList.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissionList, permissionCodeList);
            return;
        }
        // Expiry is checked again here, not just on load, because the page can stay open past
        // expire_time. A missing or unparsable entry gives null and triggers a fresh request.
        WxQrCodeBean bean = GsonUtils.jsonToBean((String) SPUtils.get("CreateQyQrCode" + UserBizInfo.instance().userid, ""), WxQrCodeBean.class);
        if (null == bean || bean.getExpire_time() <= System.currentTimeMillis()) {
            requestQrCode();
            showToast("二维码已失效");
            return;
        }
        showLoadingTip("请稍后...");
        // 放到后台线程
        BackgroundExecutor.getInstance().execute(() -> {
            captureAndSave(view, share);
        });
    }

    /**
     * A cached code is used only while its expire_time, in epoch milliseconds, is later than
     * System.currentTimeMillis(). An empty entry or an expired one falls through to requestQrCode.
     */
    private void loadCachedQrCode() {
        String qrcode = (String) SPUtils.get("CreateQyQrCode" + UserBizInfo.instance().userid, "");
        if (StringUtil.isEmpty(qrcode)) {
            requestQrCode();
        } else {
            WxQrCodeBean bean = GsonUtils.jsonToBean(qrcode, WxQrCodeBean.class);
            if (null != bean && bean.getExpire_time() > System.currentTimeMillis()) {
                showQrCode(bean);

            } else {
                requestQrCode();
            }
        }
    }


    /**
     * The clicked button is ignored; the qrContainer view is what gets captured.
     */
    private void onSaveClick(View view) {
        saveOrShareQrCode(bindBackButton().qrContainer, false);
    }

    private void requestQrCode() {
        showLoadingTip("请稍后...");
        Map<String, String> maps = new HashMap<>();
        maps.put("remarkState", "聊天鹅_安卓_" + UserBizInfo.instance().userid);

        // The request body is the JSON of one field, remarkState, which ends with the current user
        // id. That ties the returned code to this user.
        AudioUtils.sendWithDefaultRetry(BaseApplication.getInstance(),
                "1186",
                GsonUtils.beanToJson(maps), new RequestCallback() {
                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();
                        BaseNetBean<WxQrCodeBean> bean = GsonUtils.buildGson().fromJson(data, new TypeToken<BaseNetBean<WxQrCodeBean>>() {
                        }.getType());
                        if (null != bean && null != bean.getData()) {
                            WxQrCodeBean wxQrCodeBean = bean.getData();
                            // initExpireTime runs before the bean is serialized, so the stored
                            // JSON already holds the expiry that later checks compare against.
                            wxQrCodeBean.initExpireTime();
                            SPUtils.put("CreateQyQrCode" + UserBizInfo.instance().userid, GsonUtils.beanToJson(bean.getData()));
                            showQrCode(bean.getData());
                        } else {
                            // A response with no data falls back to showing the online-service
                            // entry.
                            bindBackButton().setIntroduce.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        dismissLoading();
                        bindBackButton().setIntroduce.setVisibility(View.VISIBLE);
                        // On failure the user is sent to the online-service page and this screen
                        // closes, so no QR code is left on it.
                        Utils.goService(0, ContactCustomerServiceActivity.this);
                        finish();
                    }

                    @Override
                    public void onError(String code, String message) {
                        ErrorHandler.handleError(this, code, message);
                    }
                });
    }

    private void initListeners() {
        bindBackButton().introduce.setOnClickListener(view -> onShareClick(view));

        bindBackButton().position.setOnClickListener(view -> onSaveClick(view));
        bindBackButton().setIntroduce.setOnClickListener(this::onCustomerServiceClick);
        bindBackButton().name.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.goService(0, ContactCustomerServiceActivity.this);
            }
        });
    }

    private void onShareClick(View view) {
        saveOrShareQrCode(bindBackButton().qrContainer, true);
    }

    private void showQrCode(WxQrCodeBean wxQrCodeBean) {
        LogPrinter.log(GsonUtils.beanToJson(wxQrCodeBean));
        Glide.with(this).load(wxQrCodeBean.getQr_code()).into(bindBackButton().setLevel);
    }


    /**
     * Runs on the background executor. A null bitmap skips both branches and only dismisses the
     * loading tip.
     */
    private void captureAndSave(View view, boolean share) {
        try {
            FutureTask<Bitmap> captureTask = new FutureTask<>(() -> captureView(view));
            runOnUi(captureTask);
            // get() blocks this worker until the UI thread has run captureView. A zero measured
            // size makes Bitmap.createBitmap throw; get() rethrows that as an ExecutionException,
            // which the catch below handles.
            Bitmap bitmap = captureTask.get();
            if (bitmap != null) {
                if (share) {
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            UMImage image = new UMImage(ContactCustomerServiceActivity.this, bitmap);
                            new ShareAction(ContactCustomerServiceActivity.this)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(image)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {

                                            dismissLoading();
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            dismissLoading();
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {

                                            dismissLoading();
                                        }
                                    }).share();
                        }
                    });
                } else {

                    // The save branch writes to the gallery directly on this worker thread.
                    ImgSave.saveImage2Gallery(this, bitmap);
                    showToast("成功保存到相册");
                }
            }
            // This dismissal runs after both branches. The share listener also dismisses on
            // result, error or cancel.
            runOnUi(() -> {
                dismissLoading();
            });

        } catch (Exception e) {


            // Any failure, whether in capture, in waiting on the task or in saving, ends with the
            // loading tip removed and a failure toast.
            runOnUi(() -> {
                dismissLoading();
                showToast("保存失败");
            });
        }
    }


    private void onCustomerServiceClick(View view) {
        Utils.goService(0, ContactCustomerServiceActivity.this);

    }

    //二维码截图
    private @Nullable Bitmap captureView(View view) {
        LogPrinter.log("width2=" + view.getWidth() + ",height2=" + view.getHeight());
        int width2 = view.getMeasuredWidth();
        int height2 = view.getMeasuredHeight();
        LogPrinter.log("width2=" + width2 + ",height2=" + height2);
        // The bitmap uses the measured size at 4 bytes per pixel under ARGB_8888. For example, 600
        // by 800 needs 1,920,000 bytes. The view then draws itself into it.
        Bitmap bitmap =Bitmap.createBitmap(width2,height2, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void initView() {

        initTitleBar(bindBackButton().name.barView);
        setTitleText("联系我们");
        bindBackButton().name.titleView.setVisibility(View.VISIBLE);
        bindBackButton().name.titleView.setText("在线客服");
        bindBackButton().name.titleView.setTextColor(ContextCompat.getColor(this, R.color.third_color));

        loadCachedQrCode();

        initListeners();

        List<String> list = AdIdProvider.of(BaseApplication.getInstance()).getLength();
        boolean hasServiceEntry = list != null && list.contains(AppConstants.customerServiceKey);
        // The online-service entry shows only if the list from AdIdProvider contains
        // AppConstants.customerServiceKey. A null list hides it.
        if (hasServiceEntry) {
            bindBackButton().setIntroduce.setVisibility(View.VISIBLE);
        } else {
            bindBackButton().setIntroduce.setVisibility(View.GONE);
        }


    }
}
