/*
 * Wraps network calls made through NetRequest.RequestBuilder in static helpers that check
 * connectivity, send a request named by an interface code with a parameter string, and turn the
 * reply into onSuccess, onFailed or onError on a RequestCallback. On a transport failure, each
 * helper calls itself again with retryCount + 1 until the count reaches the shared maxRetryCount.
 * The variants differ in endpoint, send mode, which JSON field holds the status, and the side
 * effects tied to each status. These effects include toasts, dialogs, opening ChargeActivity, ban
 * tracking and setting an AudioConfig mode. sendWithDefaultRetry starts create with a count of
 * zero.
 */
package com.dalvilia.chate.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.dalvilia.baseutils.toast.ToastUtil;
import com.dalvilia.chate.AppConstants;
import com.dalvilia.chate.clipboard.BanManager;
import com.dalvilia.chate.clipboard.VipManager;
import com.dalvilia.chate.activity.mine.ChargeActivity;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.listener.OnItemsClickListener;
import com.dalvilia.chate.BackHandler.RequestCallback;
import com.dalvilia.chate.manager.bean.BanInfo;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.network.bean.ChatInfo;
import com.dalvilia.chate.network.bean.NetBean;
import com.dalvilia.chate.utils.GsonUtils;
import com.dalvilia.chate.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioUtils {


    //默认重试5次
    private static int maxRetryCount = 5;


    /**
     * 普通请求
     *
     * @param context
     * @param code          接口code
     * @param params        接口参数
     * @param retryCount    失败重试次数
     * @param requestCallBk
     */
    public static void create(Context context, String code, String params, int retryCount, RequestCallback requestCallBk) {

        // Without a connection nothing is sent and no retry happens; the caller gets onError with
        // "500" straight away.
        if (Utils.isHasNet(context)) {
            new NetRequest.RequestBuilder().setUrl(NetRequest.INSTANCE.getPosition(context)).setToken("").setCode(code).setParams(params).send(6, new NetRequest.ResponseCallback() {
                @Override
                public void success(String response) {
                    try {

                        // For code "1106" the body goes to onSuccess unparsed, so any reply, even
                        // a non-zero status or non-JSON text, counts as success.
                        if (code.equals("1106")) {
                            requestCallBk.onSuccess(response);
                        } else {

                            JSONObject object = new JSONObject(response);
                            // getString throws JSONException when "status" is missing, and that is
                            // caught below and reported as onFailed("数据获取失败").
                            String status = object.getString("status");
                            if (status.equals("0")) {
                                requestCallBk.onSuccess(response);
                            } else if (status.equals("100015")) {
                                // Status 100015 and every other non-zero status end the same way,
                                // passing the server's "descinfo" text to onFailed.
                                requestCallBk.onFailed(object.getString("descinfo"));

                            } else {
                                requestCallBk.onFailed(object.getString("descinfo"));
                            }
                        }

                    } catch (JSONException e) {
                        // Parse failures go to onFailed, while transport failures that outlive the
                        // retries go to onError, so callers need both callbacks.
                        requestCallBk.onFailed("数据获取失败");
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail(int error) {

                    // Trace: the first call has retryCount 0; failures at counts 0 through 4
                    // resend, and a failure at count 5 reports onError with the numeric error as
                    // text. Each resend checks the network again, so a connection lost during
                    // retries ends in onError("500").
                    if (retryCount < maxRetryCount) {
                        create(context, code, params, retryCount + 1, requestCallBk);
                        return;
                    }

                    requestCallBk.onError(error + "", "数据获取失败");
                }

                @Override
                public void progress(float pro) {

                }
            });
        } else {
            requestCallBk.onError("500", "没有网络,请联网");
        }
    }


    /**
     * 带有多状态的请求接口
     *
     * @param context
     * @param code
     * @param params        接口参数
     * @param retryCount    失败重试次数
     * @param requestCallBk
     */
    public static void requestWithStatusCheck(final Context context, final String code, final String params, final int retryCount, final RequestCallback requestCallBk) {

        if (Utils.isHasNet(context)) {
            // Unlike create, this variant sends to the URL from
            // NetRequest.INSTANCE.create(context) with send mode 1.
            new NetRequest.RequestBuilder().setUrl(NetRequest.INSTANCE.create(context)).setToken("").setCode(code).setParams(params).send(1, new NetRequest.ResponseCallback() {

                @Override
                public void progress(float pro) {

                }

                @Override
                public void fail(int error) {

                    if (retryCount < maxRetryCount) {
                        requestWithStatusCheck(context, code, params, retryCount + 1, requestCallBk);
                        return;
                    }

                    // Once the retries are used up, the numeric error code is passed to onFailed
                    // here rather than to onError.
                    requestCallBk.onFailed(error + "");
                }

                @Override
                public void success(String response) {
                    try {
                        JSONObject object = new JSONObject(response.toString());
                        String status = object.getString("status");
                        if (status.equals("0")) {
                            requestCallBk.onSuccess(response.toString());
                        } else if (status.equals("100027")) {
                            // The codes 1076, 1101, 1102, 1024 to 1027, 1083 and 1084 get a plain
                            // permission or upgrade toast instead of Utils.showUpTip. The 100047,
                            // 100048 and 100049 branches test the same list to suppress their
                            // dialogs.
                            if (code.equals("1076")||code.equals("1101")||code.equals("1102")||(code.equals("1024")||code.equals("1025")||code.equals("1026")||code.equals("1027")||code.equals("1083")||code.equals("1084"))) {
                                ToastUtil.show(context, "请检查权限或升级版本");
                            } else {
                                Utils.showUpTip(context);
                            }
                            requestCallBk.onFailed("100027");
                        }
                        else if (status.equals("100046")) {
                            // Status 100046 always shows this toast, whatever the interface code,
                            // then reports the status.
                            ToastUtil.show(context, "认证信息出错，请升级版本");
                            requestCallBk.onFailed("100046");
                        } else if (status.equals("100047")) {
                            // The caller learns of the failure before any dialog is shown. The
                            // dialog's click listener is empty, so choosing 登录 starts no login
                            // from here.
                            requestCallBk.onFailed("100047");
                            if (code.equals("1076")||code.equals("1101")||code.equals("1102")||(code.equals("1024")||code.equals("1025")||code.equals("1026")||code.equals("1027")||code.equals("1083")||code.equals("1084"))) {
                                // 这些接口不弹登录提示
                            } else {
                                Utils.showTip(context, "长时间未登录，请重新登录", "取消", "登录", new OnItemsClickListener() {
                                    @Override
                                    public void onItemsClick(int id) {

                                    }
                                });
                            }
                        } else if (status.equals("100048")) {
                            // Both branches report 100048; only codes outside the listed set also
                            // show the dialog, whose listener does nothing on click.
                            if (code.equals("1076")||code.equals("1101")||code.equals("1102")||(code.equals("1024")||code.equals("1025")||code.equals("1026")||code.equals("1027")||code.equals("1083")||code.equals("1084"))) {
                                // 这些接口不弹登录提示
                                requestCallBk.onFailed("100048");
                            } else {
                                requestCallBk.onFailed("100048");
                                Utils.showTip(context, "试听额度已用尽，请登录", "取消", "登录", new OnItemsClickListener() {
                                    @Override
                                    public void onItemsClick(int id) {

                                    }
                                });
                            }

                        } else if (status.equals("100049")) {

                            // The button label and message depend on VIP status: non-VIP users get
                            // type 1 with 去开通, and VIP users get type 3 with 去升级 and the SVIP
                            // wording.
                            String bt = "去开通";
                            String info = "字符包已用尽,如要试听请开通VIP";
                            int type = 1;
                            if (!VipManager.getInstance(context).isVip()) {
                                type = 1;
                                bt = "去开通";
                                info = "字符包已用尽,如要试听请开通VIP";
                            } else {
                                type = 3;
                                bt = "去升级";
                                info = "字符包已用尽,如要试听请升级到SVIP";
                            }
                            requestCallBk.onFailed("100049");
                            if (code.equals("1076")||code.equals("1101")||code.equals("1102")||(code.equals("1024")||code.equals("1025")||code.equals("1026")||code.equals("1027")||code.equals("1083")||code.equals("1084"))) {
                                // 这些接口不弹提示
                            } else if (type != 1) {

                                // The lambda-style listener needs an effectively final copy
                                // because type is reassigned above.
                                int finalType = type;
                                Utils.showTip(context, info, "取消", bt, new OnItemsClickListener() {
                                    @Override
                                    public void onItemsClick(int id) {
                                        if (id == 1) {
                                            Intent intent = new Intent();
                                            if (finalType == 1) {
                                                intent.setClass((Activity) context, ChargeActivity.class);
                                                context.startActivity(intent);
                                            } else {
                                                if (finalType == 3) {
                                                    intent.setClass((Activity) context, ChargeActivity.class);
                                                    intent.putExtra("index", 1);
                                                    context.startActivity(intent);
                                                }
                                            }

                                        }
                                    }
                                });
                            }

                        } else if ("100050".equals(status) || "100053".equals(status)) {
                            String bt = "去开通";
                            // Both statuses share the same dialog and target; only the message
                            // text differs, chosen by whether the status is 100050.
                            String info = "100050".equals(status) ? "会员时间已到期，请开通会员" : "本月试听额度已用尽，请开通超级会员";

                            Utils.showTip(context, info, "取消", bt, new OnItemsClickListener() {
                                @Override
                                public void onItemsClick(int id) {
                                    if (id == 1) {
                                        Intent intent = new Intent();
                                        intent.setClass(context, ChargeActivity.class);
                                        // Starting an activity from an Application context
                                        // requires FLAG_ACTIVITY_NEW_TASK; an Activity context
                                        // launches into its own task without it.
                                        if (context instanceof Application) {
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        }
                                        intent.putExtra("index", 1);
                                        context.startActivity(intent);
                                    }
                                }
                            });

                            // onFailed runs right after the dialog is shown, not after the user
                            // answers it.
                            requestCallBk.onFailed(status);

                        } else if ("100051".equals(status)||"100052".equals(status)) {
                            // Statuses 100051 to 100055 only forward the status string, with no
                            // UI.
                            requestCallBk.onFailed(status);
                        }else if("100054".equals(status)||"100055".equals(status)){
                            requestCallBk.onFailed(status);
                        }
                        else {
                            // Any other status reports the server's "descinfo" text. A missing key
                            // throws and ends in onFailed("数据获取失败").
                            JSONObject object_data = new JSONObject(response.toString());
                            String descinfo = object_data.getString("descinfo");
                            requestCallBk.onFailed(descinfo);
                        }
                    } catch (JSONException e) {
                        requestCallBk.onFailed("数据获取失败");
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // In this variant, a missing connection is reported through onFailed with a message,
            // not through onError.
            requestCallBk.onFailed("没有网络,请联网");
        }

    }

    /**
     * 简单返回 code 处理
     *
     * @param context
     * @param code
     * @param params        接口参数
     * @param retryCount    失败重试次数
     * @param requestCallBk
     */
    public static void requestSimpleWithRetry(final Context context, final String code, final String params, final int retryCount, final RequestCallback requestCallBk) {

        if (Utils.isHasNet(context)) {
            // Uses the same endpoint and send mode as create, but judges the reply by its "code"
            // field instead of "status".
            new NetRequest.RequestBuilder().setUrl(NetRequest.INSTANCE.getPosition(context)).setToken("").setCode(code).setParams(params).send(6, new NetRequest.ResponseCallback() {

                @Override
                public void progress(float pro) {

                }

                @Override
                public void fail(int error) {
                    if (retryCount < maxRetryCount) {
                        requestSimpleWithRetry(context, code, params, retryCount + 1, requestCallBk);
                        return;
                    }

                    requestCallBk.onFailed(error + "");
                }

                @Override
                public void success(String response) {

                    try {
                        JSONObject json = new JSONObject(response);
                        String status = json.getString("code");
                        // Success requires "code" to be exactly the string "200". Any other value
                        // passes the whole raw response to onFailed so the caller can read it,
                        // while a parse failure yields an empty string.
                        if (status.equals("200")) {
                            requestCallBk.onSuccess(response);
                        } else {
                            requestCallBk.onFailed(response);
                        }
                    } catch (JSONException e) {
                        requestCallBk.onFailed("");
                        e.printStackTrace();
                    }
                }
            });
        } else {
            requestCallBk.onFailed("没有网络,请联网");
        }
    }


    /**
     * 聊天默认接口
     *
     * @param context
     * @param code
     * @param params        接口参数
     * @param retryCount    失败重试次数
     * @param requestCallBk
     */
    public static void requestChatWithRetry(final Context context, final String code, final String params, final int retryCount, final RequestCallback requestCallBk) {

        if (Utils.isHasNet(context)) {

            //未登录时跳转登录（1018 除外）
            if (!"1018".equals(code) && !UserBizInfo.instance().isValid()) {
                requestCallBk.onFailed("");
                Utils.goLogin((Activity) context);
                return;
            }

            // Blocks a resend of the exact text the server last flagged. Trace: sending "X" gets a
            // reply containing "illegalTexts", so "X" is stored. Sending "X" again stops here with
            // a toast and onFailed(""). Any later reply without that key clears the stored text.
            if (BanManager.getInstance().hasUserId() && params.equals(BanManager.getInstance().getUserId())) {
                ToastUtils.show("请调整文案后重试");
                requestCallBk.onFailed("");
                return;
            }


            new NetRequest.RequestBuilder().setUrl(NetRequest.INSTANCE.create(context)).setToken("").setCode(code).setParams(params).sendWithFlag(5, 0, new NetRequest.ResponseCallback() {
                @Override
                public void success(String response) {
                    try {
                        if ("1018".equals(code)) {
                            // Code 1018 skips login, ban tracking and status handling; only the
                            // data field of the NetBean is delivered.
                            requestCallBk.onSuccess(GsonUtils.jsonToBean(response, NetBean.class).getData());
                            return;
                        }

                        // Any exception in this block, including a failed parse, ends in the catch
                        // at the bottom. That catch reports e.getMessage(), which may be null.
                        ChatInfo chatInfo = GsonUtils.jsonToBean(response, ChatInfo.class);

                        // The raw reply text is searched, so the key counts wherever it appears in
                        // the body, not just in a particular field.
                        if (response.contains("illegalTexts")) {
                            BanManager.getInstance().setUserId(params);
                        } else {
                            BanManager.getInstance().setUserId("");
                        }

                        // A 406 reply records the ban for the current user id and shows the
                        // notice, and the caller gets an empty failure message.
                        if (chatInfo.code == 406) {
                            requestCallBk.onFailed("");
                            BanManager.getInstance().recordAndShowNotice((Activity) context, UserBizInfo.instance().userid);
                        } else if ("用户id不存在".equals(chatInfo.message)) {
                            Utils.showTip(context, "您尚未登录，请先登录!", "取消", "登录", new OnItemsClickListener() {
                                @Override
                                public void onItemsClick(int id) {
                                    if (id == 1) {
                                        Utils.goLogin((Activity) context);
                                    }
                                }
                            });
                            requestCallBk.onFailed("您尚未登录，请先登录!");
                        } else {
                            //重置状态
                            if (AppConstants.cachedFlag) {
                                BanInfo banInfo = BanManager.getInstance().getBanInfo(UserBizInfo.instance().userid);
                                AppConstants.cachedFlag = false;
                                if (banInfo != null) {
                                    BanManager.getInstance().removeBan(UserBizInfo.instance().userid);

                                    RxBus.get().post("refresh", new PlaybackData("userinfo"));
                                }
                            }

                            if (chatInfo.code == 200) {
                                // Flagged text still reaches onSuccess below; only the audio mode
                                // is left unchanged.
                                if (chatInfo.message != null && chatInfo.message.contains("illegalTexts")) {

                                } else {
                                    int type = 0;
                                    // Maps the interface code to an audio mode. 1007 keeps type 0
                                    // and sets mode 2, and 1008 sets mode 3. 1005 and 1009 both
                                    // set mode 1. Any other code gets type -1, which matches no
                                    // case below, so the mode stays as it was.
                                    switch (code) {
                                        case "1005":
                                            type = 2;
                                            break;
                                        case "1007":
                                            break;
                                        case "1008":
                                            type = 1;
                                            break;
                                        case "1009":
                                            type = 3;
                                            break;
                                        default:
                                            type = -1;
                                            break;

                                    }
                                    switch (type) {
                                        case 0:
                                            new AudioConfig(context).setMode(2);
                                            break;
                                        case 1:
                                            new AudioConfig(context).setMode(3);
                                            break;
                                        case 2:
                                        case 3:
                                            new AudioConfig(context).setMode(1);
                                            break;
                                    }

                                }
                            }

                            // onSuccess fires for any chatInfo.code other than 406, including
                            // non-200 codes, so callers must check the code in the response
                            // themselves.
                            requestCallBk.onSuccess(response);
                        }

                    } catch (Exception e) {
                        requestCallBk.onFailed(e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail(int error) {

                    if (retryCount < maxRetryCount) {
                        requestChatWithRetry(context, code, params, retryCount + 1, requestCallBk);
                        return;
                    }

                    // After the last retry, the error message text includes the numeric code for
                    // the caller to display.
                    requestCallBk.onError(error + "", "数据获取失败 errcode==" + error);

                }

                @Override
                public void progress(float pro) {

                }
            });
        } else {
            // Like create, a missing connection is reported as onError with "500".
            requestCallBk.onError("500", "没有网络,请联网");
        }
    }


    /**
     * 默认带有五次重试发送方式
     *
     * @param context
     * @param code
     * @param params        接口参数
     * @param requestCallBk
     */
    public static void sendWithDefaultRetry(final Context context, final String code, final String params, final RequestCallback requestCallBk) {
        // Starts at retry count 0, so the request gets up to six attempts through create.
        create(context, code, params, 0, requestCallBk);
    }

}
