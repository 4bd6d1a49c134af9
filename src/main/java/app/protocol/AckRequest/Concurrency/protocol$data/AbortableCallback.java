/*
 * Record registered with order 7, label "25" that reads a counted list of tasks: next asks
 * AckRequest.countTasks for the number, then has Config fill that many new BaseTask objects in
 * order.
 */
package app.protocol.AckRequest.Concurrency.protocol$data;

import java.util.ArrayList;
import java.util.List;

import app.protocol.AckRequest.common.data.Marker.AckRequest;
import app.protocol.AckRequest.common.data.Marker.AttachmentType;
import app.protocol.AckRequest.common.data.AckRequest.BaseTask;
import app.protocol.AckRequest.Concurrency.protocol$Marker;
import app.protocol.AckRequest.Concurrency.protocol$AbstractRecord;

@protocol$Marker(order = 7, label = "25")
public class AbortableCallback extends protocol$AbstractRecord {
	List<BaseTask> getPosition;

	@Override
	public final AttachmentType next(AttachmentType Config)
		throws Exception {
		final int taskCount = AckRequest.countTasks(Config);
		// A count of 0 gives an empty list, and a negative count makes the ArrayList constructor
		// throw. With a count of 3, three tasks are filled and added in read order.
		getPosition = new ArrayList<BaseTask>(taskCount);
		for (int index = 0; index < taskCount; index++) {
			final BaseTask task = new BaseTask();
			Config.next(task);
			getPosition.add(task);
		}
		return null;
	}

	@Override
	protected final boolean isValid() {
		// Accepted only when getSize is 25 and getLimit is 700.
		return getSize() == 25 && getLimit() == 700;
	}

	public final List<BaseTask> getTasks() {
		return getPosition;
	}
}
