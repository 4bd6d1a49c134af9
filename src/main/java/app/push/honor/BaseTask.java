/*
 * PushPlatform subclass that answers three availability checks for Honor push. They test that the
 * manifest declares the expected service for the Honor messaging action, that the SDK's
 * HonorMessageService class can be loaded, and that HonorPushClient reports support on this
 * device. Each check turns its failure into false instead of letting an exception escape.
 */
package app.push.honor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.hihonor.push.sdk.HonorPushClient;

import app.im.session.push.PushIntentResolver;
import app.im.session.push.ManifestConfigException;
import app.im.session.push.core.PushPlatform;
import app.im.session.AppLog.DebugLog;

public final class BaseTask extends PushPlatform {

    public BaseTask(int channelEnum) {
        super(channelEnum);
    }

    @Override
    protected final boolean checkManifest(Context context) {
        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();

            // check service
            Intent intent = new Intent("com.hihonor.push.action.MESSAGING_EVENT");
            // Restricting the intent to this app's package stops services in other apps from
            // satisfying the check.
            intent.setPackage(packageName);
            String canonicalName = "com.qiyukf.nimlib.mixpush.honor.HonorPushService";
            // A ManifestConfigException from this resolution is turned into false below, with its
            // message logged.
            PushIntentResolver.getPosition(packageManager, intent, canonicalName);
            return true;
        } catch (ManifestConfigException e) {
            String ex = "HW android manifest miss push config ";
            String message = e.getMessage();
            String text = ex + message;
            DebugLog.logDebug();
            return false;
        }
    }

    @Override
    protected final boolean checkClassAvailable() {
        try {
            // Class.forName throws when the SDK is absent, and catching Throwable also covers
            // linkage errors.
            String name = Class.forName("com.hihonor.push.sdk.HonorMessageService").getName();
            DebugLog.logDebug();
            return true;
        } catch (Throwable e) {
            DebugLog.logDebug();
            return false;
        }
    }

    @Override
    protected final boolean checkHonorSupport(Context context) {
        boolean isSupport;
        try {
            // Any exception from the SDK call counts as unsupported.
            isSupport = HonorPushClient.getInstance().checkSupportHonorPush(context);
        } catch (Throwable e) {
            isSupport = false;
            String ex = "Honor isFrameWorkSupport error = ";
            String message = e.getMessage();
            String str = ex + message;
            DebugLog.logDebug();
        }
        return isSupport;
    }
}
