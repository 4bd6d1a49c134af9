package app.rpc.transaction;

import java.lang.reflect.Array;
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
        Object result = TransactionManager.execute(transaction);
        Class<?> type = method.getReturnType();
        if (result == null && type.isPrimitive() && type != void.class) {
            // no result (e.g. no implementation): the type's default value, false or 0
            return Array.get(Array.newInstance(type, 1), 0);
        }
        return result;
    }
}
