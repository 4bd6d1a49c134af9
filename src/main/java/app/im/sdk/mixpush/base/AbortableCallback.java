package app.im.sdk.mixpush.base;

import android.content.Context;

/**
 * A push type's availability check under the names the OPPO check uses.
 */
public abstract class AbortableCallback extends app.push.mixsuggest.AbortableCallback {

    public AbortableCallback(int type) {
        super(type);
    }

    protected abstract boolean hasSdkClass();

    protected abstract boolean hasManifestConfig(Context context);

    @Override
    protected final boolean isSdkFound() {
        return hasSdkClass();
    }

    @Override
    protected final boolean checkManifest(Context context) {
        return hasManifestConfig(context);
    }
}
