/*
 * Receives OPPO push data messages through the compatible HeyTap callback service on the ColorOS
 * action. Each message goes either to the shared mixpush payload handler or to an app-defined
 * OppoPushMessageService. handleMessage first lets the base class process the message and then
 * parses its JSON content. A nim value of 1 sends every field to the type-10 task; otherwise the
 * message goes to the service that findService locates. That service and the lookup flag are kept
 * in static fields shared by all instances.
 */
package app.push.oppo.relay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.qiyukf.nimlib.sdk.mixpush.OppoPushMessageService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OPPO平台推送消息兼容回调处理
 */
public class OppoCompatCallback extends CompatibleDataMessageCallbackService {

    /**
     * OPPO平台推送消息业务层处理
     */
    public static OppoPushMessageService cachedService;
    /**
     * Set before the query runs, so a lookup that finds nothing or throws is not repeated, and
     * later calls return null.
     */
    public static boolean lookupAttempted = false;

    private OppoPushMessageService findService(Context context) {
        if (cachedService != null) {
            return cachedService;
        }

        // A null context returns null without marking the lookup as attempted, so a later call
        // with a context still searches.
        if (context == null) {
            return null;
        }

        if (lookupAttempted) {
            return null;
        }

        lookupAttempted = true;

        // 在本应用声明的服务中查找 OppoPushMessageService 的实现
        Intent intent = new Intent("com.coloros.mcs.action.RECEIVE_MCS_MESSAGE");
        intent.setPackage(context.getPackageName());

        PackageManager packageManager = context.getPackageManager();
        OppoPushMessageService result = null;
        try {
            // Takes the first service declared in this package whose class is an
            // OppoPushMessageService and creates it through its no-argument constructor. Any
            // reflection failure is printed and leaves the result null.
            List<ResolveInfo> services = packageManager.queryIntentServices(intent, PackageManager.GET_RESOLVED_FILTER);
            if (services != null) {
                for (ResolveInfo info : services) {
                    if (info.serviceInfo != null) {
                        if (info.serviceInfo.packageName.equals(context.getPackageName())) {
                            if (OppoPushMessageService.class.isAssignableFrom(Class.forName(info.serviceInfo.name))) {
                                result = (OppoPushMessageService) Class.forName(info.serviceInfo.name).newInstance();
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stores null as well when nothing matched; together with lookupAttempted, this makes a
        // miss permanent.
        cachedService = result;
        return result;
    }

    public void handleMessage(Context context, DataMessage message) {
        super.processMessage(context, message);
        String content = message.getContent();
        String sign = "0";

        JSONObject jsonObject = null;
        Map<String, Object> payload = new HashMap<String, Object>();
        try {
            // Empty content skips parsing and leaves sign at 0, so the message takes the service
            // path.
            if (!TextUtils.isEmpty(content)) {
                jsonObject = new JSONObject(content);
            }
            if (jsonObject != null) {
                // A missing nim key throws before any field is copied, which leaves sign at 0.
                // getString also turns a numeric 1 into the string 1, which still matches below.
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
        // Example: content {"nim":"1","id":"7"} hands the map {nim=1, id=7} to the type-10 task
        // and returns without consulting the service.
        if (TextUtils.equals(sign, "1")) {
            app.im.sdk.mixpush.base.BaseTask.forType(10).handlePayload(context, payload);
            return;
        }

        OppoPushMessageService service = findService(context);
        if (service != null) {
            service.鼾觛项塘灅荩钭蘸烞愯堣(context, message);
        }
    }

}
