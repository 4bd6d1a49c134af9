/*
 * Dispatches a record by runtime type: an abortable callback goes to the inherited process step, a
 * call is wrapped and run through BaseTask.execute, and any other record is ignored.
 */
package app.im.session.cache.task.callback;

import app.im.session.MessageQueries.BaseTask;
import app.im.session.cache.Concurrency;
import app.im.session.cache.Concurrency.AbstractRecord;
import app.im.session.cache.Concurrency.Callbacks.Call;
import app.im.session.cache.task.BaseHandler;
import app.im.session.model.util.convert.AbortableConverter;
import app.im.session.model.util.convert.CallConverter;

public final class CallbackHandler extends BaseHandler {

    @Override
    public final void handle(AbstractRecord task) {
        if (task instanceof Concurrency.Callbacks.AbortableCallback) {
            // An inactive callback is still processed, but with null data instead of converted
            // session data.
            process(task, task.isActive() ? AbortableConverter.session((Concurrency.Callbacks.AbortableCallback) task).getData() : null);
        } else if (task instanceof Call) {
            BaseTask.execute(CallConverter.wrap((Call) task).getData());
        }
    }
}
