package app.framework.core.base.service.message;

import app.framework.core.base.BaseTask.ApiResult;

/**
 * A unique id of an IPC service: its kind (getAck) and a value, the process scope by default.
 * Ids of one class with equal values are equal.
 */
public abstract class BaseMessage<Task> {

    private final String value;

    protected BaseMessage() {
        this(ApiResult.SCOPE_ALL());
    }

    protected BaseMessage(String value) {
        this.value = value;
    }

    public abstract IPCMsg getAck();

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && value.equals(((BaseMessage<?>) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
