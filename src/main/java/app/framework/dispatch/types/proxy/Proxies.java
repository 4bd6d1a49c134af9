package app.framework.dispatch.types.proxy;

import app.framework.dispatch.types.Args;
import app.framework.dispatch.types.InvokeException;

/**
 * Dispatches a call on its invoker; a failed target's own error comes out.
 */
public final class Proxies {

    private Proxies() {
    }

    public static Object dispatch(Invoker invoker, Args args) throws Throwable {
        // DYNAMIC, the only kind, runs the invoker's target now.
        try {
            return invoker.invoke(args);
        } catch (InvokeException e) {
            throw e.getCause() != null ? e.getCause() : e;
        }
    }
}
