/*
 * Describes one remote call: a process-wide id, the invoked Method and its arguments, a priority,
 * a sync flag, and a mutable outcome made of a code and a value. Setters return this so calls
 * chain. setResult records code 200 and setException records code 1000, the codes
 * FocusEvent.dispatchResult later reads to choose between success and failure callbacks. sync,
 * commit and finish all hand the object to TransactionManager.setSize through dispatch. For
 * asynchronous calls captureLooper stores the caller's Looper, which takeHandler turns into a
 * Handler at most once.
 */
package app.rpc.transaction;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

public final class Transaction {

    /**
     * Ids come from one shared AtomicInteger starting at 0, so the first transaction gets 1 and
     * concurrent constructions never share an id.
     */
    private int transactionId = IdCounter.nextId();

    /**
     * 是否为同步请求
     */
    private boolean sync;

    private transient Looper looper;

    private transient boolean aborted;

    private transient int attempts = 0;

    /**
     * 请求的结果
     */
    private transient BaseTask result = new BaseTask();


    /**
     * 方法级别的信息
     */
    private transient MethodCall methodCall = new MethodCall();

    /**
     * 任务的优先级
     */
    private int priority;

    public boolean isSync() {
        return sync;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void dispatch() {
        TransactionManager.setSize(this);
    }

    /**
     * Replies with a successful result: records it with code 200 and dispatches.
     */
    public Transaction sync(Object result) {
        // The outcome is recorded before dispatch so whatever receives the transaction already
        // sees code 200 and the value.
        setResult(result);
        dispatch();
        return this;
    }

    /**
     * Dispatches the outcome recorded so far.
     */
    public void commit() {
        dispatch();
    }

    public void finish() {
        dispatch();
    }

    /**
     * Changes only the code; the stored value stays as it was.
     */
    public Transaction setResultCode(int code) {
        return setCode(code);
    }

    /**
     * 获取方法名称
     */
    public String getMethodName() {
        // methodCall.method is null until setMethod runs, so calling this earlier throws
        // NullPointerException.
        return methodCall.method.getName();
    }

    /**
     * 获取请求的返回值
     */
    public Object getResultValue() {
        return result.result;
    }

    /**
     * 获取请求的返回码
     */
    public int getCode() {
        return result.code;
    }

    /**
     * 获取方法的参数
     */
    public Object[] getArgs() {
        return methodCall.args;
    }

    /**
     * 获取该事件的优先级
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Returns the key built by setMethod, or whatever setMethodName last stored.
     */
    public String getCallKey() {
        return methodCall.methodName;
    }

    public String getClassName() {
        return methodCall.method.getDeclaringClass().getSimpleName();
    }


    /**
     * 以返回码1000记录异常
     */
    public Transaction setException(Throwable exception) {
        result.code = 1000;
        result.result = exception;
        return this;
    }

    /**
     * 以返回码200记录成功结果
     */
    public Transaction setResult(Object t) {
        this.result.code = 200;
        this.result.result = t;
        return this;
    }

    public Transaction setCode(int code) {
        result.code = code;
        return this;
    }

    public Transaction setSync(boolean sync) {
        this.sync = sync;
        return this;
    }

    public Transaction setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public Transaction setArgs(Object[] args) {
        methodCall.args = args;
        return this;
    }

    public Transaction setAborted(boolean aborted) {
        this.aborted = aborted;
        return this;
    }

    public Transaction setMethodName(String name) {
        methodCall.methodName = name;
        return this;
    }

    public Transaction setMethod(Method method) {
        methodCall.method = method;
        // The method must be stored first because getClassName and getMethodName read it; for
        // example, login declared on UserApi yields "UserApi/login".
        methodCall.methodName = getClassName() + "/" + getMethodName();
        return this;
    }

    public Transaction setResultValue(Object object) {
        result.result = object;
        return this;
    }


    public Method getMethod() {
        return methodCall.method;
    }

    /**
     * 异步请求时记录当前线程的Looper，用于之后回调
     */
    Transaction captureLooper() {
        // Synchronous calls leave looper null, so takeHandler returns null for them.
        if (!isSync()) {
            looper = Looper.myLooper();
        }
        return this;
    }


    Handler takeHandler() {
        Handler handler = null;
        // A Looper whose thread has ended gets no Handler, and clearing looper afterward means a
        // second call returns null.
        if (looper != null && looper.getThread().isAlive()) {
            handler = new Handler(looper);
        }
        looper = null;
        return handler;
    }

    @Override
    public String toString() {
        return String.format("Transaction: [id: %s, sync: %s, priority: %s,  %s%s]", transactionId, sync, priority, methodCall, result);
    }

    static final class MethodCall {

        Method method;
        String methodName;
        Object[] args;

        @Override
        public String toString() {
            return " method: " + methodName;
        }
    }

    static final class BaseTask {

        int code;
        Object result;

        @Override
        public String toString() {
            // Code 0 means no outcome has been recorded yet; only the code is printed, never the
            // value.
            return code == 0 ? "" : ", result: " + code;
        }
    }

    private static final class IdCounter {

        private static AtomicInteger counter = new AtomicInteger(0);

        public static int nextId() {
            return counter.incrementAndGet();
        }
    }
}
