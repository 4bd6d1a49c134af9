package app.framework.core.base.service.ipc.ipc.common;

import app.framework.core.base.service.identity.ServiceUniqueId;

/**
 * The descriptor of an observable service.
 */
public interface ObservableAbortableCallback<Config> {

    ServiceUniqueId getUniqueId();
}
