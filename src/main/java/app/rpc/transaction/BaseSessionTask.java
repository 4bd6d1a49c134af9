package app.rpc.transaction;

public abstract class BaseSessionTask {
    /**
     * Per-thread: getCurrent sees only the Transaction set on the same thread, else null.
     */
    private static final ThreadLocal<Transaction> current = new ThreadLocal<>();

    protected static Transaction getCurrent() {
        return current.get();
    }

    public static final void setCurrent(Transaction t) {
        current.set(t);
    }

    public static final void clearCurrent() {
        current.set(null);
    }
}
