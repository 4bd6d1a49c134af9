package app.rpc.transaction;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs transactions against the service implementations and hands their results back. An
 * implementation is a BaseSessionTask subclass that the SDK's start registers for the service
 * interface it implements; it reads the running transaction through BaseSessionTask. A call on a
 * service with no registered implementation fails with code 404.
 */
public final class TransactionManager {

    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    /**
     * Asynchronous transactions waiting for dispatch, by transaction id.
     */
    private static final Map<Integer, FocusEvent> pending = new ConcurrentHashMap<>();

    private TransactionManager() {
    }

    public static <T> void register(Class<T> service, T implementation) {
        services.put(service, implementation);
    }

    /**
     * A synchronous call returns its result value (or throws its exception); an asynchronous one
     * returns the future, which receives the result when the transaction is dispatched. A call
     * that completes without dispatching (the implementation returns a value) is dispatched here.
     */
    static Object execute(Transaction transaction) throws Throwable {
        FocusEvent future = null;
        if (!transaction.isSync()) {
            future = new FocusEvent(transaction);
            pending.put(transaction.getTransactionId(), future);
        }
        Object implementation = services.get(transaction.getMethod().getDeclaringClass());
        if (implementation == null) {
            transaction.setCode(404);
        } else {
            BaseSessionTask.setCurrent(transaction);
            try {
                Object value = transaction.getMethod().invoke(implementation, transaction.getArgs());
                if (transaction.isSync() || transaction.getCode() == 0 && value != null) {
                    transaction.setResult(value);
                }
            } catch (InvocationTargetException e) {
                transaction.setException(e.getCause());
            } finally {
                BaseSessionTask.clearCurrent();
            }
        }
        if (transaction.isSync()) {
            if (transaction.getCode() == 1000) {
                throw (Throwable) transaction.getResultValue();
            }
            return transaction.getResultValue();
        }
        if (transaction.getCode() != 0) {
            setSize(transaction);
        }
        return future;
    }

    /**
     * Delivers a finished asynchronous transaction to its future's callback, posted to the looper
     * of the thread that made the call, or to the main thread when that thread has none. Posting
     * lets a call that completes at once still reach the callback set after it returns.
     */
    static void setSize(Transaction transaction) {
        final FocusEvent future = pending.remove(transaction.getTransactionId());
        if (future == null) {
            return;
        }
        Handler handler = transaction.takeHandler();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                future.dispatchResult();
            }
        });
    }

    /**
     * Drops a pending transaction so that its result is never delivered.
     */
    static boolean setKind(Transaction transaction) {
        transaction.setAborted(true);
        return pending.remove(transaction.getTransactionId()) != null;
    }
}
