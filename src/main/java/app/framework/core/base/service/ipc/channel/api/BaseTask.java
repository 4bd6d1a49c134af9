package app.framework.core.base.service.ipc.channel.api;

import app.framework.core.base.service.ipc.channel.config.TaskConfig;

/**
 * An IPC channel task, typed by its unique id and its callback, set up from its config.
 */
public abstract class BaseTask<UniqueId, Callback extends BaseAbortableCallback> implements BaseCall {

    protected final TaskConfig config;

    protected BaseTask(TaskConfig config) {
        this.config = config;
    }
}
