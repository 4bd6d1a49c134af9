/*
 * Builds a default callback, binds it to this session task's executor and passes it to the shared
 * task dispatcher; the returned call is null.
 */
package app.team.receipt;

import app.sdk.im.service.Call;
import app.sdk.im.service.task.TaskFactory;
import app.sdk.im.team.TaskDispatcher;
import app.sdk.im.team.handler.AbortableCallback;
import app.sdk.im.team.handler.impl.DefaultCallback;
import app.rpc.transaction.BaseSessionTask;

public class BaseNode extends BaseSessionTask implements TaskFactory {

    @Override
    public Call<String> createTask() {
        AbortableCallback task = new DefaultCallback();
        // The executor is set before the dispatcher receives the task, so the callback carries
        // this task's executor from the start.
        task.setExecutor(getExecutor());
        TaskDispatcher.getInstance().execute(task);
        return null;
    }
}
