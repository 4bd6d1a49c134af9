/*
 * A one-shot completion future for an AbortableCallback that ends in success, cancellation or
 * failure and then notifies its AttachmentType listeners. Listeners run inline when the executor
 * taken from the callback's attachment reports ready, and otherwise are handed to Dispatcher.
 * State changes happen under the object's lock, and whether the task is done is worked out from
 * whether result or cause is set.
 */
package app.im.session.net.connection.callback;

import app.im.session.net.connection.dispatch.Dispatcher;
import app.im.session.net.connection.executor.TaskExecutor;
import java.util.ArrayList;
import java.util.List;

public final class BaseTask {
    private Object result;
    private Throwable cause;
    private AbortableCallback callback;
    private List<AttachmentType> listeners;
    private TaskExecutor executor;

    /**
     * Sentinels compared by identity; CANCELED tells cancellation apart from success, since both
     * leave cause null.
     */
    private static final Result SUCCESS = new Result("SUCCESS");
    private static final Result CANCELED = new Result("CANCELED");
    public BaseTask(AbortableCallback callback) {
        this.callback = callback;
        this.executor = callback.getAttachment().copy();
    }
    // Listeners are notified directly when already on the executor, otherwise handed to it.
    private void dispatch() {
        if (executor.isReady()) {
            notifyAttachments();
        } else {
            Dispatcher.execute(executor, new Runnable() {
                @Override
                public final void run() {
                    notifyAttachments();
                }
            });
        }
    }
    private void notifyAttachments() {
        List<AttachmentType> list;
        synchronized (this) {
            // The list is copied under the lock and walked outside it, so a listener that calls
            // addListener or removeListener does not change the list being iterated.
            list = listeners == null ? null : new ArrayList<>(listeners);
        }
        if (list == null) return;
        for(final AttachmentType attachment: list) {
            attachment.operationComplete(this);
        }
    }
    public final void setSuccess() {
        synchronized (this) {
            // Completion is one-shot: once any outcome is set, later setSuccess, cancel or
            // setFailure calls change nothing and notify no one.
            if (isDone()) return;
            this.result = SUCCESS;
            this.cause = null;
        }
        dispatch();
    }

    public final boolean cancel() {
        // The unlocked check is a fast path; it is repeated under the lock so only one caller sets
        // the result and gets true.
        if (isDone()) return false;
        synchronized (this) {
            if (isDone()) return false;
            result = CANCELED;
        }
        dispatch();
        return true;
    }


    public final Throwable getError() {
        return cause;
    }

    public final void setFailure(Throwable e) {
        synchronized (this) {
            if (isDone()) return;
            // A null e leaves isDone false, because only result and cause are checked.
            this.cause = e;
        }
        dispatch();
    }

    public final void removeListener(AttachmentType attachment) {
        if (listeners != null)
            synchronized (this) {
                listeners.remove(attachment);
            }
    }

    public final void addListener(AttachmentType attachment) {
        synchronized (this) {
            if (listeners == null) listeners = new ArrayList<>();
        }
        // Adding the same listener twice has no effect.
        if (!listeners.contains(attachment)) {
            synchronized (this) {
                listeners.add(attachment);
            }
            // A listener added after completion is notified right away.
            if (isDone()) {
                if (executor.isReady())
                    attachment.operationComplete(this);
                else Dispatcher.execute(executor, new Runnable() {
                        @Override
                        public final void run() {
                            attachment.operationComplete(BaseTask.this);
                        }
                    });
            }
        }
    }
    public final boolean isSuccess() {
        // After cancel, result is CANCELED and cause is null, so the task is done but this returns
        // false.
        return isDone() && cause == null && result != CANCELED;
    }
    public final boolean isDone() {
        return result != null || cause != null;
    }

    public final AbortableCallback getCallback () {
        return callback;
    }
    private static final class Result {
        String name;
        Result(String value) {
            name = value;
        }

        @Override
        public final String toString() {
            return "ChannelFutureResult " + name;
        }
    }
}
