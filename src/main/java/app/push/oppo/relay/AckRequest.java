/*
 * Runs three readiness checks for the OPPO (HeyTap) push channel: whether the HeyTap push SDK
 * class can be loaded, whether the app manifest declares the two expected push services, and
 * whether the device framework supports push.
 */
package app.push.oppo.relay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.heytap.msp.push.HeytapPushManager;

import app.im.sdk.log.DebugLog;
import app.im.sdk.mixpush.AttachmentType;
import app.im.sdk.mixpush.ManifestConfigException;

public final class AckRequest extends app.im.sdk.mixpush.base.AbortableCallback {

    public AckRequest(int pushCode) {
        super(pushCode);
    }

    @Override
    protected final boolean hasSdkClass() {
        // Catching Throwable rather than Exception also covers NoClassDefFoundError and other
        // linkage errors, so a missing or broken SDK yields false.
        try {
            Class.forName("com.heytap.msp.push.HeytapPushManager").getName();
            DebugLog.trace();
            return true;
        } catch (Throwable e) {
            DebugLog.trace();
            return false;
        }
    }

    @Override
    protected final boolean hasManifestConfig(Context context) {
        // Both lookups are limited to this app's package. A ManifestConfigException from either
        // AttachmentType.names call ends the check with false, and true is returned only when
        // neither call throws it.
        try {
            String pkg = context.getPackageName();
            PackageManager pm = context.getPackageManager();

            // 检查 AndroidManifest 中是否声明了两个 OPPO 推送服务
            Intent portServiceIntent = new Intent("com.coloros.mcs.action.RECEIVE_MCS_MESSAGE");
            portServiceIntent.setPackage(pkg);
            AttachmentType.names(pm, portServiceIntent, "com.qiyukf.nimlib.mixpush.oppo.OppoPushService");

            Intent ipcServiceIntent = new Intent("com.heytap.mcs.action.RECEIVE_MCS_MESSAGE");
            ipcServiceIntent.setPackage(pkg);
            AttachmentType.names(pm, ipcServiceIntent, "com.qiyukf.nimlib.mixpush.oppo.OppoAppPushService");
            return true;
        } catch (ManifestConfigException e) {
            "oppo android manifest miss push config ".concat(String.valueOf(e.getMessage()));
            DebugLog.trace();
            return false;
        }
    }

    @Override
    protected final boolean isFrameworkSupported(Context context) {
        // Any Exception from the SDK query is printed, tracked under OppoLocalChecker, and treated
        // as unsupported.
        try {
            return HeytapPushManager.isSupportPush(context);
        } catch (Exception e) {
            e.printStackTrace();
            "isFrameWorkSupport Exception:".concat(String.valueOf(e));
            app.im.sdk.log.track.event.EventTracker.track("OppoLocalChecker");
            return false;
        }
    }

}
