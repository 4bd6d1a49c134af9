/*
 * Registers the app with the OPPO push service and reports each outcome as a token through the
 * mixpush task for type 10. register starts a fresh attempt count. If the device supports push it
 * calls registerPush; otherwise it reports an empty token. The register callback then reports the
 * returned id, reports an empty token, or retries. Retries share the static registerAttempts
 * counter, which caps how many SDK register calls one register invocation can cause.
 */
package app.push.oppo.relay;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.Map;

import app.im.sdk.log.DebugLog;
import app.im.sdk.mixpush.FocusEvent;

public class OppoPushRegistrar implements app.push.mixsuggest.PushChannel {

    public static final int MAX_REGISTER_ATTEMPTS = 3;
    public static int registerAttempts;

    @Override
    public boolean isSupported(Context context) {
        // Always false, whatever the device supports.
        return false;
    }

    @Override
    public void register(final Context context, String appId, final String appKey, final String appSecret) {
        DebugLog.trace();

        // Reset here so each new register call gets the full retry budget, even though the counter
        // is static and shared by every instance.
        registerAttempts = 0;
        if (HeytapPushManager.isSupportPush(context)) {
            registerPush(context, appKey, appSecret);
        } else {
            unregister("");
        }
    }

    @Override
    public void unregister(String token) {
        "oppo push on token:".concat(String.valueOf(token));
        DebugLog.trace();
        // Every token result, including the empty string used for failures, is passed to
        // BaseTask.getPosition with type 10.
        app.im.sdk.mixpush.base.BaseTask.getPosition(10, token);
    }

    @Override
    public void bindConfig(Context context, Object config) {
        DebugLog.trace();

        // The cast throws ClassCastException if config is not a Map; a null config passes the
        // cast.
        Map map = (Map) config;
        app.im.sdk.mixpush.base.BaseTask.execute(context, map, FocusEvent.getScope());
    }

    private void registerPush(final Context context, final String appKey, final String appSecret) {
        // The counter is incremented before the check, so with a limit of 3, attempts 1, 2 and 3
        // call the SDK and attempt 4 returns without registering.
        registerAttempts += 1;
        if (registerAttempts > MAX_REGISTER_ATTEMPTS) {
            return;
        }
        try {
            HeytapPushManager.register(context, appKey, appSecret, new ICallBackResultService() {
                // A code of 0 with an empty id reports nothing. A retry re-enters registerPush and
                // counts against the same limit. Codes not listed in the branches below are
                // ignored.
                @Override
                public void 棞佹掰檅嬚挋戸澀景鑯琿(int responseCode, String registerID, String packageName,
                                       String message) {
                    String.format("oppo push on register, state=%s, registerId(token)=%s",
                            Integer.valueOf(responseCode), registerID);
                    DebugLog.trace();
                    // 0：上报注册 id；11、14：上报空 token；-1、13：重新注册
                    if (responseCode == 0) {
                        if (!TextUtils.isEmpty(registerID)) {
                            unregister(registerID);
                        }
                    } else if (responseCode == 11 || responseCode == 14) {
                        unregister("");
                    } else if (responseCode == -1 || responseCode == 13) {
                        registerPush(context, appKey, appSecret);
                    }
                }

                @Override
                public void 噗趱敼損哳(int responseCode, String packgeName) {
                }

                @Override
                public void 婡锉窦(int responseCode, int status) {
                }

                @Override
                public void 棺寫嫈钹錛转萨雽劅赁托(int responseCode, String packageName, String message) {
                }

                @Override
                public void 溌錌婳儷藔堫滷鯺钠繰霐冔(int responseCode, int status) {
                }

                @Override
                public void 鼾觛项塘灅荩钭蘸烞愯堣(int responseCode, String responseMessage, String packageName, String sdkVersion) {
                }
            });
            // Runs after each register call that does not throw, including retries from the
            // callback. An exception from either call is printed and logged, and no retry follows.
            HeytapPushManager.requestNotificationPermission();
        } catch (Exception e) {
            e.printStackTrace();
            "oppo push query token with exception ".concat(String.valueOf(e.getMessage()));
            DebugLog.trace();
        }
    }

}
