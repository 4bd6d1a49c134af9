package app.im.sdk.mixpush;

import android.content.Intent;
import android.content.pm.PackageManager;

import app.im.session.push.PushIntentResolver;

/**
 * The manifest check of the push channels, under this package's exception.
 */
public final class AttachmentType {

    private AttachmentType() {
    }

    public static void names(PackageManager packageManager, Intent intent, String serviceClass)
            throws ManifestConfigException {
        try {
            PushIntentResolver.getPosition(packageManager, intent, serviceClass);
        } catch (app.im.session.push.ManifestConfigException e) {
            throw new ManifestConfigException(e.getMessage());
        }
    }
}
