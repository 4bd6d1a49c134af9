package app.framework.core.base.service.ipc.channel.api;

/**
 * A callback bound to the unique id it answers for.
 */
public abstract class BaseCallback<UniqueId> implements BaseAbortableCallback {

    protected final UniqueId uniqueId;

    protected BaseCallback(UniqueId uniqueId) {
        this.uniqueId = uniqueId;
    }

    public final UniqueId getUniqueId() {
        return uniqueId;
    }
}
