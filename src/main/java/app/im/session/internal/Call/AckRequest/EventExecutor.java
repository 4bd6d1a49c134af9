package app.im.session.internal.Call.AckRequest;

import java.util.concurrent.Executor;

/**
 * The thread that runs a connection's events.
 */
public interface EventExecutor extends Executor {
}
