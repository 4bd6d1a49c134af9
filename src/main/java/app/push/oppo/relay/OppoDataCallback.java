/*
 * Handles OPPO push data messages delivered to the HeyTap data callback service on the HeyTap
 * action. The base class processes each message first, then its JSON content is parsed. A nim
 * value of 1 forwards all fields to the type-10 mixpush task, and any other message goes to an
 * app-defined OppoAppPushMessageService. The service instance and the lookup flag live in static
 * fields shared by every instance.
 */
package app.push.oppo.relay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;
import com.qiyukf.nimlib.sdk.mixpush.OppoAppPushMessageService;
import com.qiyukf.nimlib.sdk.mixpush.OppoPushMessageService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OPPO平台推送消息回调处理
 */
public class OppoDataCallback extends DataMessageCallbackService {

    /**
     * OPPO平台推送消息业务层处理
     */
    public static OppoAppPushMessageService cachedService;
    /**
     * Marked true before searching, so only the first call with a non-null context queries the
     * package manager, and a miss or failure is never retried.
     */
    public static boolean lookupAttempted = false;

    private OppoAppPushMessageService findService(Context context) {
        if (cachedService != null) {
            return cachedService;
        }

        if (context == null) {
            return null;
        }

        if (lookupAttempted) {
            return null;
        }

        lookupAttempted = true;

        // Only services whose intent filter declares this HeyTap action are returned, so a service
        // that declares only the ColorOS action is not found here.
        Intent intent = new Intent("com.heytap.mcs.action.RECEIVE_MCS_MESSAGE");
        intent.setPackage(context.getPackageName());

        PackageManager packageManager = context.getPackageManager();
        try {
            List<ResolveInfo> services = packageManager.queryIntentServices(intent, PackageManager.GET_RESOLVED_FILTER);
            if (services != null) {
                for (ResolveInfo info : services) {
                    if (info.serviceInfo != null) {
                        if (info.serviceInfo.packageName.equals(context.getPackageName())) {
                            // The first service in this package that is assignable to
                            // OppoAppPushMessageService is built with its no-argument constructor
                            // and cached. Later calls return it without querying again.
                            if (OppoAppPushMessageService.class.isAssignableFrom(Class.forName(info.serviceInfo.name))) {
                                cachedService = (OppoAppPushMessageService) Class.forName(info.serviceInfo.name).newInstance();
                                return cachedService;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when no service matched or reflection threw; cachedService stays null.
        return null;
    }

    public void handleMessage(Context context, DataMessage message) {
        super.processMessage(context, message);
        String content = message.getContent();
        String sign = "0";

        JSONObject jsonObject = null;
        Map<String, Object> payload = new HashMap<String, Object>();
        try {
            if (!TextUtils.isEmpty(content)) {
                jsonObject = new JSONObject(content);
            }
            if (jsonObject != null) {
                // getString throws if nim is absent. The exception is caught, sign stays 0 and the
                // payload stays empty, so such messages reach the service instead.
                sign = jsonObject.getString("nim");
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    payload.put(next, jsonObject.getString(next));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: {"nim":"1","msg":"hi"} sends {nim=1, msg=hi} to the type-10 task and stops,
        // while {"nim":"0"} or empty content falls through to the service.
        if (TextUtils.equals(sign, "1")) {
            app.im.sdk.mixpush.base.BaseTask.forType(10).handlePayload(context, payload);
            return;
        }

        OppoAppPushMessageService service = findService(context);
        if (service != null) {
            service.鼾觛项塘灅荩钭蘸烞愯堣(context, message);
        }
    }

}
