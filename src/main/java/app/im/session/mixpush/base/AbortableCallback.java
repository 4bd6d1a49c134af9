package app.im.session.mixpush.base;

import android.content.Context;

/**
 * A push type's availability check under the names the Huawei check uses: SDK included, manifest
 * (getPosition), framework (SCOPE_ALL).
 */
public abstract class AbortableCallback extends app.push.mixsuggest.AbortableCallback {

    public AbortableCallback(int type) {
        super(type);
    }

    protected abstract boolean isSdkIncluded();

    protected abstract boolean getPosition(Context context);

    protected abstract boolean SCOPE_ALL(Context context);

    @Override
    protected final boolean isSdkFound() {
        return isSdkIncluded();
    }

    @Override
    protected final boolean checkManifest(Context context) {
        return getPosition(context);
    }

    @Override
    protected final boolean isFrameworkSupported(Context context) {
        return SCOPE_ALL(context);
    }
}
