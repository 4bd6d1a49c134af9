/*
 * Implements a push channel over HMS. register stores an id, then on the shared executor's handler
 * fetches an HCM token and passes a non-empty token both to unregister for reporting and to the
 * service from HmsPushService.getService. bindConfig forwards a config map to PushSuggestHelper,
 * and isSupported always reports false. The appId field is also read by TokenDeleteTask, so
 * register must run first for that task to see a value.
 */
package app.push.huawei;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.support.common.ActivityMgr;
import com.qiyukf.nimlib.sdk.mixpush.HWPushMessageService;

import java.util.Map;

import app.common.thread.TaskExecutor;
import app.log.DebugLog;
import app.push.FocusEvent;
import app.push.mixsuggest.PushChannel;
import app.push.mixsuggest.PushSuggestHelper;

public final class AbortableCallback implements PushChannel {
    String appId;

    @Override
    public final void register(final Context context, final String token, String appId, String appKey) {
        DebugLog.log();
        // This stored value is what getToken here and TokenDeleteTask later pass to HMS as the app
        // id. The second argument is PushChannel.register's appId, whatever its name here.
        this.appId = token;
        Handler handler = TaskExecutor.getInstance().getHandler();
        // The fetch runs later on the handler, so register returns before any token exists.
        // Exceptions are caught inside run and only logged.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses the current foreground activity as the HMS context when one is tracked,
                    // and otherwise falls back to the context passed to register.
                    Activity activity = ActivityMgr.INST.getCurrentActivity();
                    String token1 = HmsInstanceId.getInstance(activity != null ? activity : context).getToken(AbortableCallback.this.appId, "HCM");
                    // A null or empty token is dropped without being reported or delivered.
                    if (!TextUtils.isEmpty(token1)) {
                        "received token: ".concat(String.valueOf(token1));
                        DebugLog.log();
                        AbortableCallback.this.unregister(token1);
                        // When getService returns null, the token is still reported but is not
                        // handed to any service.
                        HWPushMessageService hwPushMessageService = HmsPushService.getService(context);
                        if (hwPushMessageService != null) {
                            hwPushMessageService.噗趱敼損哳(token1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    new StringBuilder("query token with exception ").append(e.getMessage());
                    DebugLog.log();
                }
            }
        });
    }

    @Override
    public final boolean isSupported(Context context) {
        return false;
    }

    @Override
    public final void bindConfig(Context context, Object config) {
        DebugLog.log();
        try {
            // config must be a Map at runtime. A failed cast, or any other Throwable, is swallowed
            // and logged.
            PushSuggestHelper.sendMessage(context, (Map) config, FocusEvent.SCOPE_ALL());
        } catch (Throwable e) {
            e.getMessage();
            DebugLog.log();
        }
    }

    @Override
    public final void unregister(String token) {
        "huawei push on token:".concat(String.valueOf(token));
        DebugLog.log();
        // Reports the token under code 6. register calls this for each non-empty token it obtains.
        PushSuggestHelper.reportToken(6, token);
    }
}
