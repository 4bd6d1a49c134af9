/*
 * Asks the shared Executor2 for a connection status on an active list holder and schedules the
 * holder's data with that state, then always runs the inherited process step.
 */
package app.im.session.cache.task.result;

import app.im.session.cache.Concurrency.AbstractRecord;
import app.im.session.cache.Concurrency.Wrapper.ListHolder;
import app.im.session.cache.Executor2;
import app.im.session.cache.sync.model.ConnectStatus;
import app.im.session.cache.task.BaseHandler;
import app.im.session.transfer.TransferQueue;

public final class AudioConfig extends BaseHandler {

    @Override
    public final void handle(AbstractRecord task) {
        if (task.isActive()) {
            ListHolder tracker = (ListHolder) task;
            ConnectStatus c = (ConnectStatus) Executor2.getInstance().handle(task);
            // A null status skips scheduling but not the processing below.
            if (c != null) {
                TransferQueue.schedule(tracker.getData(), c.getState());
            }
        }
        // Runs for every record, active or not.
        process(task, null);
    }
}
