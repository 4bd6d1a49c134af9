package app.bridge.core.push.receiver;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.qiyukf.nimlib.sdk.mixpush.VivoPushMessageReceiver;

/**
 * Finds the app's own push message receivers: the manifest receiver that extends the SDK's.
 */
public final class ReceiverRegistry {
    public static VivoPushMessageReceiver getVivoReceiver(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers != null) {
                for (ActivityInfo receiver : info.receivers) {
                    Class<?> clazz = Class.forName(receiver.name);
                    if (VivoPushMessageReceiver.class.isAssignableFrom(clazz)) {
                        return (VivoPushMessageReceiver) clazz.newInstance();
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
