package app.rpc.transaction;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.media.upload.file.Call;

/**
 * Turns each call on a service proxy into a Transaction and hands it to the TransactionManager.
 * A method that returns a request (a Call, or its abortable kind) is asynchronous: the caller gets
 * the future and the result comes back on the calling thread's looper. Any other method waits for
 * its result.
 */
final class Session implements InvocationHandler {

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        boolean sync = !Call.class.isAssignableFrom(method.getReturnType());
        Transaction transaction = new Transaction()
                .setMethod(method)
                .setArgs(args)
                .setSync(sync)
                .captureLooper();
        return TransactionManager.execute(transaction);
    }
}
