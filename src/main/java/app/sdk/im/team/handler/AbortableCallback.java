package app.sdk.im.team.handler;

import app.rpc.transaction.Transaction;

/** A team task that reports through the transaction of the call that started it. */
public abstract class AbortableCallback implements Runnable {
    protected Transaction executor;

    public void setExecutor(Transaction executor) {
        this.executor = executor;
    }
}
