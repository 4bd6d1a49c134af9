package app.framework.dispatch.types.proxy;

import app.framework.dispatch.types.Args;
import app.framework.dispatch.types.InvokeException;
import app.framework.dispatch.types.Mode;

/**
 * Runs calls: invoke runs the target directly, call goes through Proxies.dispatch.
 */
public interface Invoker {

    Mode.Kind kind();

    Object invoke(Args args) throws InvokeException;

    Object call(Args args);
}
