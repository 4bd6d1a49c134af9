/*
 * Adapts a Transaction to the AbortableCallback interface. complete writes a code and value onto
 * the transaction, and dispatchResult reports them to the AudioConfig set through setCallback.
 * abort returns whatever TransactionManager.setKind gives for the transaction.
 */
package app.rpc.transaction;

import app.rpc.core.callback.AudioConfig;
import app.rpc.core.callback.AbortableCallback;

class FocusEvent implements AbortableCallback {

    private AudioConfig callback;

    private Transaction transaction;

    FocusEvent(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public boolean abort() {
        return TransactionManager.setKind(transaction);
    }

    public final void dispatchResult() {
        if (callback == null) return;
        int code = transaction.getCode();
        Object result = transaction.getResultValue();
        // Code 200 goes to onSuccess. Otherwise a Throwable value, as setException stores under
        // code 1000, goes to onException, and anything else goes to onFailed with the code.
        if (code == 200) {
            //noinspection unchecked
            callback.onSuccess(result);
        } else {
            if (result instanceof Throwable) {
                callback.onException((Throwable) result);
            } else {
                callback.onFailed(code);
            }
        }
    }

    public final void complete(int code, Object result) {
        transaction.setCode(code);
        transaction.setResultValue(result);
    }

    @Override
    public final void setCallback(AudioConfig callback) {
        this.callback = callback;
    }
}
