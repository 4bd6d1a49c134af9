/*
 * Abstract AbortableCallback that keeps a target for subclasses and discards any callback passed
 * to setCallback.
 */
package app.rpc.transaction;

import app.rpc.core.callback.AudioConfig;
import app.rpc.core.callback.AbortableCallback;

public abstract class TargetCallback<T> implements AbortableCallback {

    protected T target;

    public TargetCallback(T target) {
        this.target = target;
    }

    @Override
    public void setCallback(AudioConfig callback) {

    }
}
