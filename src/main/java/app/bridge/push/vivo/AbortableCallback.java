/*
 * Connects a push channel to the vivo PushClient SDK. register resets a static attempt counter and
 * starts initialization, which builds a config and initializes the client. It then turns push on
 * and acts on the state code that comes back. Codes 101, 1005 and 104 report an empty token, 102
 * retries initialization, and 0 fetches the reg id and reports it when it is not empty. Each token
 * goes to Reporter.reportToken with 9. The counter is static, so it is shared by all instances and
 * only register resets it.
 */
package app.bridge.push.vivo;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;

import java.util.Map;

import app.bridge.core.AppContextHolder;
import app.push.mixpush.log.DebugLog;
import app.push.FocusEvent;
import app.push.mixsuggest.PushChannel;
import app.bridge.core.push.channel.Reporter;

public class AbortableCallback implements PushChannel {

    public static final int setKind = 0;
    public static final int create = 3;
    public static final int SCOPE_ALL = 101;
    // number of initialization attempts since the last register call
    public static int setSize;
    public static final int getPosition = 102;
    public static final int NO_TAG = 1005;
    public static final int getLength = 104;

    private void initPush(final Context context) {
        setSize++;
        // The increment comes before the check, so calls 1 to 3 go ahead and the fourth returns:
        // after register sets 0, repeated state 102 gives 1, 2, 3 and then stops at 4.
        if (setSize > create) {
            return;
        }
        try {
            PushConfig.Builder builder = createConfig();
            new StringBuilder("to init vivo push, version=")
                    .append(PushClient.getInstance(context).getVersion());
            DebugLog.log();
            PushClient.getInstance(context).initialize(builder.build());
            PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    "vivo turn on push state=".concat(String.valueOf(state));
                    DebugLog.log();
                    // These codes still produce a report, but with an empty string as the token.
                    if (state == SCOPE_ALL || state == NO_TAG || state == getLength) {
                        unregister("");
                        return;
                    } else if (state == getPosition) {
                        // retry initialization, limited by the attempt counter
                        initPush(context);
                    } else if (state == setKind) {
                        // State 0 triggers an asynchronous reg id query, and the result arrives in
                        // one of the two callbacks below.
                        PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
                            @Override
                            public void onSuccess(String regId) {
                                // A null or empty reg id is only logged and never reported.
                                if (!TextUtils.isEmpty(regId)) {
                                    unregister(regId);
                                } else {

                                    DebugLog.log();

                                }
                            }

                            @Override
                            public void onFail(Integer errerCode) {
                                new StringBuilder("log vivo push on fail, errerCode:").append(errerCode).append("\n");
                                DebugLog.log();
                            }
                        });
                    }
                }
            });
        } catch (Throwable e) {
            "log vivo push error\n".concat(String.valueOf(e));
            // Any Throwable thrown while building, initializing or turning on push is logged here,
            // so register does not throw.
            DebugLog.log();
        }
    }

    private PushConfig.Builder createConfig() {
        PushConfig.Builder builder = new PushConfig.Builder();
        com.qiyukf.nimlib.sdk.mixpush.u5a61u9509u7aa6 config = AppContextHolder.getInstance().mixPushConfig;
        // With no shared config, the privacy statement agreement defaults to false.
        if (config == null) {
            DebugLog.log();
            builder.agreePrivacyStatement(false);
        } else {
            new StringBuilder("vivo push config is not null, use config agreePrivacyStatement=")
                    .append(config.鄎蒅汄岌鋶);
            DebugLog.log();
            builder.agreePrivacyStatement(config.鄎蒅汄岌鋶);
        }
        return builder;
    }

    @Override
    public void register(Context context, String appid, String appkey, String appToken) {
        // Resetting to 0 gives each register call three fresh initialization attempts.
        setSize = 0;
        initPush(context);
    }

    @Override
    public void bindConfig(Context context, Object config) {
        DebugLog.log();
        // The cast is unchecked, so a non-Map config throws ClassCastException.
        Map extras = (Map) config;
        Reporter.reportMessage(context, extras, FocusEvent.SCOPE_ALL());
    }

    @Override
    public void unregister(String token) {
        "vivo push on token:".concat(String.valueOf(token));
        DebugLog.log();
        // The only action here is logging and passing the token to Reporter with 9; no SDK call is
        // made.
        Reporter.reportToken(9, token);
    }

    @Override
    public boolean isSupported(Context context) {
        return false;
    }
}
