/*
 * Implements PushChannel for Honor push. register asks HonorPushClient for a token asynchronously.
 * On success, the token goes first to unregister, which dispatches it to PushCenter under channel
 * 11, and then to the HonorPushMessageService delegate from HonorMessagingService.getLength, if
 * there is one. bindConfig passes the config, as a map, to PushCenter.handleMessage together with
 * the FocusEvent scope. isSupported reports false for every context.
 */
package app.push.honor;

import android.content.Context;

import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.qiyukf.nimlib.sdk.mixpush.HonorPushMessageService;

import java.util.Map;

import app.im.session.push.FocusEvent;
import app.im.session.push.core.PushCenter;
import app.push.mixsuggest.PushChannel;
import app.im.session.AppLog.DebugLog;

public class AbortableCallback implements PushChannel {

    private void fetchToken(final Context context) {
        final HonorPushCallback<String> callback = new HonorPushCallback<String>() {
            @Override
            public void onSuccess(String token) {
                String message = "honor push received token: ";
                String string = message + token;
                DebugLog.logDebug();
                // The token reaches PushCenter before the delegate sees it.
                unregister(token);
                // getLength returns null when no delegate is declared or a lookup was already
                // attempted, hence the null check.
                HonorPushMessageService pushMessageService = HonorMessagingService.getLength(context);
                if (pushMessageService != null) {
                    pushMessageService.onNewToken(token);
                }
            }

            @Override
            public void onFailure(int errCode, String errString) {
                String ex = "query honor push token error,";
                String string = ex + "errorCode = " + errCode + ",errorString = " + errString;
                DebugLog.logDebug();
            }
        };
        HonorPushClient client = HonorPushClient.getInstance();
        // The token arrives later through the callback, so register returns before any token is
        // known.
        client.getPushToken(callback);
    }

    @Override
    public void register(Context context, String appId, String appKey, String mipushId) {
        DebugLog.logDebug();
        fetchToken(context);
    }

    @Override
    public void bindConfig(Context context, Object config) {
        DebugLog.logDebug();
        try {
            // This is an unchecked cast: a config that is not a map throws here, the catch below
            // only logs it, and handleMessage is skipped.
            Map<String, Object> map = (Map<String, Object>) config;
            FocusEvent scope = FocusEvent.getScope();
            PushCenter.handleMessage(context, map, scope);
        } catch (Throwable e) {
            e.getMessage();
            DebugLog.logDebug();
        }
    }

    @Override
    public void unregister(String token) {
        String tag = "honor push on token:".concat(String.valueOf(token));
        DebugLog.logDebug();
        // This is the same channel value that HonorMessagingService.onNewToken passes to
        // PushCenter.setChannel.
        int channelEnum = 11;
        PushCenter.dispatch(channelEnum, token);
    }

    @Override
    public boolean isSupported(Context context) {
        return false;
    }
}
