/*
 * Record registered with order 22, label "2": next obtains one BaseTask through the static
 * AckRequest.next and stores it, and getTask returns that stored task.
 */
package app.protocol.AckRequest.Concurrency.protocol$Concurrency;

import app.protocol.AckRequest.common.data.Marker.AckRequest;
import app.protocol.AckRequest.common.data.Marker.AttachmentType;
import app.protocol.AckRequest.common.data.AckRequest.BaseTask;
import app.protocol.AckRequest.Concurrency.protocol$Marker;
import app.protocol.AckRequest.Concurrency.protocol$AbstractRecord;

@protocol$Marker(order = 22, label = "2")
public class Call extends protocol$AbstractRecord {
    private BaseTask getPosition;

    @Override
    public final AttachmentType next(AttachmentType Config) throws Exception {
        getPosition = AckRequest.next(Config);
        // Always returns null; getTask stays null until next has completed.
        return null;
    }

    public final BaseTask getTask() {
        return getPosition;
    }
}
