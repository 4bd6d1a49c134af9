package app.framework.core.base.service.contract;

/**
 * Base of the IPC message handlers, typed by the message they take and the reply they give.
 */
public abstract class BaseHandler<Input, Output> implements HandlerContract {
}
