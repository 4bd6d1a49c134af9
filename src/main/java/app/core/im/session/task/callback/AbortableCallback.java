/*
 * Routes each record by its numeric type, casting it to the matching subtype. Most types go to the
 * inherited dispatch with a payload or null; types 2 and 9 go to BaseTask.submit; type 8 and
 * unlisted types do nothing.
 */
package app.core.im.session.task.callback;

import java.util.ArrayList;

import app.core.im.model.Delivery;
import app.core.im.protocol.message.item.Deliverable;
import app.core.im.queries.BaseTask;
import app.core.im.session.BaseNode;
import app.core.im.session.Records.AbstractRecord;
import app.core.im.session.pending.PendingCallback;
import app.core.im.session.task.BaseHandler;

public final class AbortableCallback extends BaseHandler {
	@Override
	public final void handle(AbstractRecord record) {
		switch (record.getType()) {
			case 1: {
				AbstractRecord.Session value = (AbstractRecord.Session)record;
				// An invalid session is still dispatched, with null in place of a delivery.
				if (value.isValid()) {
					// Completing the looked-up handle yields the Delivery that takes the session
					// payload before dispatch.
					Delivery task = ((PendingCallback.Handle)BaseNode.getInstance().lookup(value)).complete();
					task.deliver(value.getPayload());
					dispatch(value, task);
				}
				else dispatch(value, null);
				break;
			}
			case 2: {
				AbstractRecord.Request value = (AbstractRecord.Request)record;
				// Capacity one, since the list holds only the Delivery wrapping this request's
				// payload.
				ArrayList<Deliverable> payload = new ArrayList<>(1);
				payload.add(new Delivery(value.getPayload()));
				BaseTask.submit(payload);
				break;
			}
			case 3: case 4: {
				AbstractRecord.Reply value = (AbstractRecord.Reply)record;
				dispatch(value, value.getPayload());
				break;
			}
			case 5:
				dispatch((AbstractRecord.Basic)record, null);
				break;
			case 6: case 7: {
				AbstractRecord.Settings value = (AbstractRecord.Settings)record;
				dispatch(value, value.getPayload());
				break;
			}
			case 9: {
				// Unlike type 2, the callback payload is submitted as is, without wrapping.
				BaseTask.submit(((AbstractRecord.Callback)record).getPayload());
				break;
			}
			default:
				break;
		}
	}
}
