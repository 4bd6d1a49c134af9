/*
 * Receives Meizu push callbacks and, in most overrides, passes the same arguments unchanged to the
 * MeiZuPushReceiver returned by getReceiver, skipping the call when that lookup yields null. Three
 * callbacks do their own work first. Registration stores the push id as the token on the handler
 * from MixPushHandlers.forType(7). Notification building applies a configured status bar icon. A
 * notification click parses the message's self-defined JSON content and either routes it to that
 * same handler or passes it on to the looked-up receiver. The class keeps no state of its own
 * between calls.
 */
package app.im.session.push.meizu;

import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.qiyukf.nimlib.sdk.mixpush.MeiZuPushReceiver;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.im.session.util.JsonUtil;
import app.im.session.MixPushTypes.IconConfig;
import app.im.session.AppLog.DebugLog;
import app.im.session.AppContext;

/**
 * Has no fields, so each override calls getReceiver again and acts on whatever it returns at the
 * moment of that callback.
 */
public class AbortableCallback extends MzPushMessageReceiver {

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        MeiZuPushReceiver old = app.im.session.push.callback.AbortableCallback.getReceiver(context);
        if (old != null) old.onUnRegisterStatus(context, unRegisterStatus);
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        new StringBuilder("MZ onNotificationClicked extra = ").append(mzPushMessage.getSelfDefineContentString());
        DebugLog.init();

        // If the content string is not valid JSON, the exception is printed, json stays null, and
        // that null is still passed to JsonUtil.parse.
        JSONObject json = null;
        try {
            json = new JSONObject(mzPushMessage.getSelfDefineContentString());
        }catch (JSONException e){
            e.printStackTrace();
        }
        Map<String, String> extra = JsonUtil.parse(json);

        // Recognised payloads are handled here; anything else goes to the original receiver
        if (app.im.session.push.JsonUtil.handle(extra)) {
            // A recognised click is consumed here and not forwarded, so the delegate receiver
            // never sees it; the parsed map, not the raw message, is handed on.
            app.im.session.push.mixpush.MixPushHandlers.forType(7).handleClick(context, extra);
        } else {
            // Reached only when handle returns false, and here the original MzPushMessage is
            // forwarded rather than the parsed map.
            MeiZuPushReceiver old = app.im.session.push.callback.AbortableCallback.getReceiver(context);
            if (old != null) old.onNotificationClicked(context, mzPushMessage);
        }
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // Both checks are needed because a null status, or one without a push id, must leave the
        // stored token untouched; the delegate below is notified in every case.
        if (registerStatus != null && registerStatus.getPushId() != null) {
            app.im.session.push.mixpush.MixPushHandlers.forType(7).setToken(registerStatus.getPushId());
        }

        MeiZuPushReceiver old = app.im.session.push.callback.AbortableCallback.getReceiver(context);
        if (old != null) old.onRegisterStatus(context, registerStatus);
    }

    @Override
    public void 婡锉窦(Context context, String s) {
        MeiZuPushReceiver old = app.im.session.push.callback.AbortableCallback.getReceiver(context);
        if (old != null) old.婡锉窦(context, s);
    }

    @Override
    public void 孎鉆衚攏藽讶(Context context, String s) {
        MeiZuPushReceiver old = app.im.session.push.callback.AbortableCallback.getReceiver(context);
        if (old != null) old.孎鉆衚攏藽讶(context, s);
    }

    @Override
    public void 棞佹掰檅嬚挋戸澀景鑯琿(Context context, MzPushMessage mzPushMessage) {
        MeiZuPushReceiver old = app.im.session.push.callback.AbortableCallback.getReceiver(context);
        if (old != null) old.棞佹掰檅嬚挋戸澀景鑯琿(context, mzPushMessage);
    }

    @Override
    public void 棺寫嫈钹錛转萨雽劅赁托(Context context, MzPushMessage message) {
        MeiZuPushReceiver old = app.im.session.push.callback.AbortableCallback.getReceiver(context);
        if (old != null) old.棺寫嫈钹錛转萨雽劅赁托(context, message);
    }

    @Override
    public void onMessage(Context context, String s, String s1) {
        MeiZuPushReceiver old = app.im.session.push.callback.AbortableCallback.getReceiver(context);
        if (old != null) old.onMessage(context, s, s1);
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        MeiZuPushReceiver old = app.im.session.push.callback.AbortableCallback.getReceiver(context);
        if (old != null) old.onSubAliasStatus(context, subAliasStatus);
    }

    @Override
    public void 玃軁快珙啧鑜牆畢(Context context, String s) {
        MeiZuPushReceiver old = app.im.session.push.callback.AbortableCallback.getReceiver(context);
        if (old != null) old.玃軁快珙啧鑜牆畢(context, s);
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
        IconConfig icon = AppContext.getConfig().iconConfig;
        // A statusBarIcon of 0 counts as unset, so the builder keeps the icon it already has;
        // because the delegate runs afterwards, it can still change what was set here.
        if (icon != null && icon.statusBarIcon != 0) {
            builder.setStatusBarIcon(icon.statusBarIcon);
        }

        // This callback receives no Context, so the lookup uses AppContext.getContext instead.
        MeiZuPushReceiver old = app.im.session.push.callback.AbortableCallback.getReceiver(AppContext.getContext());
        if (old != null) old.onUpdateNotificationBuilder(builder);
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        MeiZuPushReceiver old = app.im.session.push.callback.AbortableCallback.getReceiver(context);
        if (old != null) old.onPushStatus(context, pushSwitchStatus);
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        MeiZuPushReceiver old = app.im.session.push.callback.AbortableCallback.getReceiver(context);
        if (old != null) old.onSubTagsStatus(context, subTagsStatus);
    }

    @Override
    public void onUnRegister(Context context, boolean b) {
        MeiZuPushReceiver old = app.im.session.push.callback.AbortableCallback.getReceiver(context);
        if (old != null) old.onUnRegister(context, b);
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        MeiZuPushReceiver old = app.im.session.push.callback.AbortableCallback.getReceiver(context);
        if (old != null) old.onMessage(context, intent);
    }
}
