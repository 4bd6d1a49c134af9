package app.im.session.push.mixsuggest;

import android.content.Context;

/**
 * A push type's availability check under the names the FCM check uses: Firebase present, enabled,
 * Play services usable.
 */
public abstract class PushChecker extends app.push.mixsuggest.AbortableCallback {

    public PushChecker(int type) {
        super(type);
    }

    protected abstract boolean isFirebaseAvailable();

    protected abstract boolean isEnabled(Context context);

    protected abstract boolean isPlayServicesAvailable(Context context);

    @Override
    protected final boolean isSdkFound() {
        return isFirebaseAvailable();
    }

    @Override
    protected final boolean checkManifest(Context context) {
        return isEnabled(context);
    }

    @Override
    protected final boolean isFrameworkSupported(Context context) {
        return isPlayServicesAvailable(context);
    }
}
