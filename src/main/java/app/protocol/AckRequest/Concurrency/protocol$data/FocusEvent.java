/*
 * Record registered with order 7, label "118": next has the given AttachmentType fill one new
 * BaseTask in place, and getTask returns it.
 */
package app.protocol.AckRequest.Concurrency.protocol$data;

import app.protocol.AckRequest.common.data.Marker.AttachmentType;
import app.protocol.AckRequest.common.data.AckRequest.BaseTask;
import app.protocol.AckRequest.Concurrency.protocol$Marker;
import app.protocol.AckRequest.Concurrency.protocol$AbstractRecord;

@protocol$Marker(order = 7, label = "118")
public class FocusEvent extends protocol$AbstractRecord {
	private BaseTask getPosition;

	@Override
	public final AttachmentType next(AttachmentType Config)
		throws Exception {
		// The field is assigned before Config.next runs, so if filling throws, getTask returns the
		// partly filled task.
		Config.next(getPosition = new BaseTask());
		return null;
	}

	public final BaseTask getTask() {
		return getPosition;
	}
}
