/*
 * Record registered with order 22, label "1": next obtains one BaseTask from the given
 * AttachmentType through the static AckRequest.next, and getTask hands that task out afterwards.
 */
package app.protocol.AckRequest.Concurrency.protocol$Concurrency;

import app.protocol.AckRequest.common.data.Marker.AckRequest;
import app.protocol.AckRequest.common.data.Marker.AttachmentType;
import app.protocol.AckRequest.common.data.AckRequest.BaseTask;
import app.protocol.AckRequest.Concurrency.protocol$Marker;
import app.protocol.AckRequest.Concurrency.protocol$AbstractRecord;

@protocol$Marker(order = 22, label = "1")
public class AbortableCallback extends protocol$AbstractRecord {
    private BaseTask getPosition;

    @Override
    public final AttachmentType next(AttachmentType Config) throws Exception {
        getPosition = AckRequest.next(Config);
        // The result is always null; the task is reached only through getTask, which returns null
        // until next has run.
        return null;
    }

    public final BaseTask getTask() {
        return getPosition;
    }
}
