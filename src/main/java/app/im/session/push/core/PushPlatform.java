package app.im.session.push.core;

import android.content.Context;

/**
 * A push type's availability check under the names the Honor check uses.
 */
public abstract class PushPlatform extends app.push.mixsuggest.AbortableCallback {

    public PushPlatform(int type) {
        super(type);
    }

    protected abstract boolean checkClassAvailable();

    protected abstract boolean checkHonorSupport(Context context);

    @Override
    protected final boolean isSdkFound() {
        return checkClassAvailable();
    }

    @Override
    protected final boolean isFrameworkSupported(Context context) {
        return checkHonorSupport(context);
    }
}
