/*
 * Receives HMS push callbacks and forwards each one to the app's own HWPushMessageService
 * implementation. getService finds that implementation by querying this package's services, first
 * for the NIM messaging action and then for the Huawei action. It creates the first match and
 * keeps it in the static NO_TAG. getPosition records that a lookup has been tried, so a failed
 * lookup is never retried. Each callback logs, looks up the service, and forwards only when one
 * was found.
 */
package app.push.huawei;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.qiyukf.nimlib.sdk.mixpush.HWPushMessageService;

import java.util.Iterator;
import java.util.List;

import app.im.session.AppLog.DebugLog;
import app.im.session.AppContext;
import app.im.session.mixpush.base.PushTokenTask;

public class HmsPushService extends HmsMessageService {
    private static final String SCOPE_ALL = "HWPushService";

    /**
     * Set before the lookup runs, so once a lookup finds nothing, NO_TAG stays null and every
     * later getService call returns null.
     */
    public static boolean getPosition;
    public static HWPushMessageService NO_TAG;

    // Looks up the app's NIM push service only once; later calls return the cached result.
    public static HWPushMessageService getService(final Context context) {
        if (NO_TAG != null) {
            return NO_TAG;
        } else if (context == null) {
            return null;
        } else if (getPosition) {
            return null;
        } else {
            getPosition = true;
            // The Huawei action is queried only when the NIM action yields no service.
            HWPushMessageService service = loadService("com.qiyukf.nimlib.mixpush.hw.action.MESSAGING_EVENT", context);
            if (service == null) {
                service = loadService("com.huawei.push.action.MESSAGING_EVENT", context);
            }

            NO_TAG = service;
            return service;
        }
    }

    // Instantiates the first service of this package that handles the action and extends HWPushMessageService.
    private static HWPushMessageService loadService(String action, Context context) {
        HWPushMessageService service = null;
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        PackageManager packageManager = context.getPackageManager();

        try {
            List list = packageManager.queryIntentServices(intent, 64);
            if (list != null) {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    ResolveInfo info = (ResolveInfo)iterator.next();
                    ServiceInfo serviceInfo = info.serviceInfo;
                    // A candidate must belong to this package, and its class must load and extend
                    // HWPushMessageService. If any class fails to load, the catch below ends the
                    // whole search and null is returned.
                    if (serviceInfo != null && serviceInfo.packageName.equals(context.getPackageName()) && HWPushMessageService.class.isAssignableFrom(Class.forName(info.serviceInfo.name))) {
                        // newInstance needs an accessible no-argument constructor; the instance
                        // receives the context before it is returned.
                        service = (HWPushMessageService)Class.forName(info.serviceInfo.name).newInstance();
                        service.鼾觛项塘灅荩钭蘸烞愯堣(context);
                        return service;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return service;
    }

    /**
     * This callback and those below use the context from AppContext, not the service's own, and do
     * nothing when getService returns null.
     */
    public void 鼾觛项塘灅荩钭蘸烞愯堣() {
        DebugLog.trace();
        HWPushMessageService service = getService(AppContext.getContext());
        if (service != null) {
            service.婡锉窦();
        }

    }

    /**
     * The token goes to PushTokenTask before the lookup, so it is stored even when no service is
     * found.
     */
    public void 棞佹掰檅嬚挋戸澀景鑯琿(final String token) {
        DebugLog.trace();
        PushTokenTask.create(6).setTag(token);
        HWPushMessageService service = getService(AppContext.getContext());
        if (service != null) {
            service.噗趱敼損哳(token);
        }

    }

    public void 溌錌婳儷藔堫滷鯺钠繰霐冔(final String message) {
        DebugLog.trace();
        HWPushMessageService service = getService(AppContext.getContext());
        if (service != null) {
            service.棞佹掰檅嬚挋戸澀景鑯琿(message);
        }

    }

    /**
     * Both the message and the error are passed through unchanged.
     */
    public void 噗趱敼損哳(final String message, final Exception error) {
        DebugLog.trace();
        HWPushMessageService service = getService(AppContext.getContext());
        if (service != null) {
            service.棺寫嫈钹錛转萨雽劅赁托(message, error);
        }

    }

    public void 婡锉窦(final RemoteMessage message) {
        DebugLog.trace();
        HWPushMessageService service = getService(AppContext.getContext());
        if (service != null) {
            service.溌錌婳儷藔堫滷鯺钠繰霐冔(message);
        }

    }
}
