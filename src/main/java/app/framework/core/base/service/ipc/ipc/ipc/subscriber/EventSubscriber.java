package app.framework.core.base.service.ipc.ipc.ipc.subscriber;

/**
 * Receives the events of an observable service.
 */
public interface EventSubscriber<Emit> {

    void onEvent(Emit event);
}
