/*
 * Static gateway that routes session actions to one SessionDelegate, plus helpers that read a
 * message's extension map and the saved session id. setInstance has to run first: while no
 * delegate is set, handleMessage, quote, dispatchMessage and closeSession do nothing and
 * isAvailable returns false. dispatchMessage and closeSession run on TaskRunner and read the
 * delegate only when the task runs, so they use whichever delegate is set at that moment.
 * sendCommand does not use the delegate; it goes through ServiceLocator instead.
 */
package com.qiyukf.unicorn.cache;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.nimlib.sdk.msg.model.SendMessageOption;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.bridge.AttachmentType;
import com.qiyukf.unicorn.chattheme.ShopInfo;
import com.qiyukf.unicorn.files.TaskRunner;
import com.qiyukf.unicorn.prefs.UserPrefs;
import com.qiyukf.unicorn.ui.CustomAttachment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.im.session.MixPushTypes.AuthCallback;
import app.im.session.MixPushTypes.ServiceLocator;
import app.im.session.MixPushTypes.callback.AbortableCallback;
import com.qiyukf.unicorn.files.MessageBuilder;
import app.im.support.delegate.im.SessionDelegate;
import im.sdk.common.log.impl.Logger;

public final class SessionHelper {
    /**
     * Each caller copies this field into a local before the null check, so a single read decides
     * both the check and the call.
     */
    private static SessionDelegate instance;

    public static void setInstance(SessionDelegate delegate) {
        instance = delegate;
    }

    public static void handleMessage(Message2 message) {
        SessionDelegate delegate = instance;
        if (delegate != null) {
            delegate.handle(message);
        }
    }

    /** Quotes the message in a reply: the delegate shows it over the input. */
    public static void quote(Message2 message) {
        SessionDelegate delegate = instance;
        if (delegate != null) {
            delegate.onMessageAdded(message);
        }
    }

    public static AuthCallback<Void> sendCommand(CustomAttachment attachment, String content) {
        SendMessageOption session = MessageBuilder.createSession(attachment, content);
        // The option built from the attachment and content goes to the AbortableCallback service
        // looked up by class, and that call's result is returned unchanged.
        return ServiceLocator.getService(AbortableCallback.class).call(session);
    }

    public static void dispatchMessage(final Message2 message, final boolean humanOnly, final boolean flag) {
        TaskRunner.execute(new Runnable() {
            @Override
            public final void run() {
                SessionDelegate delegate = instance;
                if (delegate != null) {
                    delegate.dispatchMessage(message, humanOnly, flag);
                }
            }
        });
    }

    public static boolean isAvailable(boolean humanOnly) {
        SessionDelegate delegate = instance;
        // Returns false both when no delegate is set and when the delegate itself answers false.
        return delegate != null && delegate.isAvailable(humanOnly);
    }

    public static String getSessionId() {
        String sessionId = UserPrefs.getSession();
        // TextUtils.isEmpty treats null and "" alike, so a missing or empty saved session gives
        // "-1" rather than null.
        if (!TextUtils.isEmpty(sessionId)) {
            return sessionId;
        }
        return "-1";
    }

    public static void closeSession(final Message2 message) {
        TaskRunner.execute(new Runnable() {
            @Override
            public final void run() {
                SessionDelegate delegate = instance;
                if (delegate != null) {
                    // The second argument is always false for closes started from here.
                    delegate.close(message, false);
                }
            }
        });
    }

    // The "shop" extension may arrive either as a map or as a JSON object.
    public static ShopInfo getShopInfo(Message2 message) {
        Map<String, Object> map = message.getExtension2();
        if (map != null) {
            try {
                // A shop value that is neither a HashMap nor a JSONObject falls through and
                // returns null. Only ClassCastException is caught and logged here, so any other
                // exception from filling or parsing reaches the caller.
                if (map.get("shop") != null) {
                    if (map.get("shop") instanceof HashMap) {
                        HashMap shopMap = (HashMap) map.get("shop");
                        if (shopMap != null) {
                            ShopInfo shopInfo = new ShopInfo();
                            shopInfo.fillFromMap(shopMap);
                            return shopInfo;
                        }
                    } else if (map.get("shop") instanceof JSONObject) {
                        JSONObject shopJson = (JSONObject) map.get("shop");
                        if (shopJson != null) {
                            ShopInfo shopInfo = new ShopInfo();
                            shopInfo.parseJson(shopJson.toString());
                            return shopInfo;
                        }
                    }
                }
            } catch (ClassCastException e) {
                Logger.error("SessionHelper", "getShopInfoFromExt is exception", e);
            }
        }
        return null;
    }

    public static int getSessionType(Message2 message) {
        if (message.getExtension2() != null && message.getExtension2().get("type") != null) {
            // The value is cast to Integer and unboxed, so a type stored as any other class throws
            // ClassCastException. A missing extension map or type entry gives 0.
            return (Integer) message.getExtension2().get("type");
        }
        return 0;
    }

    /** Opens a link a message shows: with the host's opener when it set one, else with ACTION_VIEW. */
    public static void openUrl(Context context, String url, String title) {
        // The opener comes from the config's name field. When it is null, the system resolves the
        // URL with ACTION_VIEW, and startActivity throws ActivityNotFoundException if no app can
        // handle it.
        AttachmentType opener = BotProductAdapter.getConfig().name;
        if (opener != null) {
            opener.open(context, url);
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
