package app.im.session.push;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Checks the app's manifest for the push components a channel needs.
 */
public final class PushIntentResolver {

    private PushIntentResolver() {
    }

    /**
     * Passes when a service of the given class handles the intent, else throws.
     */
    public static void getPosition(PackageManager packageManager, Intent intent, String serviceClass)
            throws ManifestConfigException {
        List<ResolveInfo> infos = packageManager.queryIntentServices(intent, PackageManager.GET_RESOLVED_FILTER);
        if (infos != null) {
            for (ResolveInfo info : infos) {
                if (info.serviceInfo != null && serviceClass.equals(info.serviceInfo.name)) {
                    return;
                }
            }
        }
        throw new ManifestConfigException(serviceClass + " is not declared for " + intent.getAction());
    }
}
