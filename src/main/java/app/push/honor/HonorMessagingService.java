/*
 * Honor SDK messaging service that records new tokens with PushCenter and forwards tokens and data
 * messages to a HonorPushMessageService subclass declared in the app's own manifest. getLength
 * finds that delegate through a PackageManager query on a custom action, creates it by reflection
 * and keeps it in static state, and AbortableCallback uses the same lookup. Once a call with a
 * non-null context has tried the lookup, it is not retried, so a failed lookup makes every later
 * call return null.
 */
package app.push.honor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;
import com.qiyukf.nimlib.sdk.mixpush.HonorPushMessageService;

import java.util.List;

import app.im.session.AppLog.DebugLog;
import app.im.session.AppContext;
import app.im.session.push.core.PushCenter;

public class HonorMessagingService extends HonorMessageService {
    protected static final String NO_TAG = "com.hihonor.push.action.MESSAGING_EVENT";
    private static final String SCOPE_ALL = "HonorPushService";
    /**
     * Holds the delegate found by getPosition and stays null when the lookup finds nothing.
     */
    private static HonorPushMessageService cachedService;
    /**
     * 标记是否已经尝试构造
     */
    private static boolean initAttempted = false;

    /**
     * 获取服务
     *
     * @param context 上下文
     * @return 获取到多推厂商的荣耀推送服务实例
     */
    public static HonorPushMessageService getLength(Context context) {
        if (cachedService != null) {
            return cachedService;
        }

        // A null context returns before initAttempted is set, so a later call with a context can
        // still try.
        if (context == null) {
            return null;
        }

        if (initAttempted) {
            return null;
        }
        // The flag is set before the lookup so a failed or empty result is not retried.
        initAttempted = true;

        cachedService = getPosition("com.qiyukf.nimlib.mixpush.honor.action.MESSAGING_EVENT", context);
        return cachedService;
    }

    /**
     * 获取服务
     *
     * @param action  要使用的动作
     * @param context 上下文
     * @return 获取到的服务实例
     */
    private static HonorPushMessageService getPosition(String action, Context context) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        final PackageManager packageManager = context.getPackageManager();
        HonorPushMessageService ret = null;
        try {
            List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(intent, PackageManager.GET_RESOLVED_FILTER);
            if (null != resolveInfos) {
                for (ResolveInfo resolveInfo : resolveInfos) {
                    if (null == resolveInfo.serviceInfo) {
                        continue;
                    }

                    // Only services of this app count, matching setPackage above.
                    if (!resolveInfo.serviceInfo.packageName.equals(context.getPackageName())) {
                        continue;
                    }
                    // The first resolved service whose class extends HonorPushMessageService wins,
                    // and the loop stops there.
                    if (HonorPushMessageService.class.isAssignableFrom(Class.forName(resolveInfo.serviceInfo.name))) {
                        // This needs a public no-argument constructor; a failure in forName or
                        // newInstance goes to the catch and leaves ret null.
                        ret = (HonorPushMessageService) Class.forName(resolveInfo.serviceInfo.name).newInstance();
                        // The context is handed to the new instance. If this call throws, ret is
                        // already set, so the instance is still returned and cached.
                        ret.鼾觛项塘灅荩钭蘸烞愯堣(context);
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public void onNewToken(String token) {
        String tag = "HonorPushService onNewToken:" + token;
        DebugLog.logDebug();
        // The token is recorded under channel 11 before it is forwarded to the delegate.
        PushCenter.setChannel(11).setToken(token);
        HonorPushMessageService service = getLength(AppContext.getContext());
        if (service != null) {
            service.onNewToken(token);
        }
    }

    @Override
    public void onMessageReceived(HonorPushDataMsg msg) {
        DebugLog.logDebug();
        // Without a delegate, the message is only logged and goes no further.
        HonorPushMessageService service = getLength(AppContext.getContext());
        if (service != null) {
            service.onMessageReceived(msg);
        }
    }
}
