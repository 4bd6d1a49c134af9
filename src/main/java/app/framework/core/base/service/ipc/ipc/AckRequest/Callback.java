/*
 * Single-method callback contract; implementers run their action when call() is invoked.
 */
package app.framework.core.base.service.ipc.ipc.AckRequest;

public interface Callback {
    void call();
}
