package app.rpc.transaction;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.rpc.core.callback.AbortableCallback;

/**
 * Turns each call on a service proxy into a Transaction and hands it to the TransactionManager.
 * A method that returns a future is asynchronous: the caller gets the future and the result comes
 * back on the calling thread's looper. Any other method waits for its result.
 */
final class Session implements InvocationHandler {

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        boolean sync = !AbortableCallback.class.isAssignableFrom(method.getReturnType());
        Transaction transaction = new Transaction()
                .setMethod(method)
                .setArgs(args)
                .setSync(sync)
                .captureLooper();
        return TransactionManager.execute(transaction);
    }
}
