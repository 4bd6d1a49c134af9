package app.rpc.transaction;

public abstract class BaseSessionTask {
    /**
     * Per-thread: getCurrent sees only the Transaction set on the same thread, else null.
     */
    private static final ThreadLocal<Transaction> current = new ThreadLocal<>();

    protected static Transaction getCurrent() {
        return current.get();
    }

    /**
     * The running call's transaction, kept by an implementation to reply to later. The same as
     * getCurrent, under the names the implementations call.
     */
    public static Transaction newInstance() {
        return getCurrent();
    }

    public static Transaction currentRequest() {
        return getCurrent();
    }

    public static Transaction getDefault() {
        return getCurrent();
    }

    public static final void setCurrent(Transaction t) {
        current.set(t);
    }

    public static final void clearCurrent() {
        current.set(null);
    }
}
