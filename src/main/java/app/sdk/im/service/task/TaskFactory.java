package app.sdk.im.service.task;

import app.rpc.transaction.BaseSessionTask;
import app.rpc.transaction.Transaction;
import app.sdk.im.service.Call;

/** A service that creates a task for the running call. */
public interface TaskFactory {
    Call<String> createTask();

    /** The running call's transaction, which the created task reports through. */
    default Transaction getExecutor() {
        return BaseSessionTask.getDefault();
    }
}
