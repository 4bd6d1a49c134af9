/*
 * Sends each record on to dispatch: a record that is not ready goes with a null session, and a
 * ready Event goes with its session wrapped so that tasks resolve their messages through Lookup.
 */
package app.im.session.cache.task.provider;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;
import app.im.session.core.event.session.BaseTask;
import app.im.session.model.Session;
import app.im.session.cache.Records.AbstractRecord;
import app.im.session.cache.Records.Events.Event;
import app.im.session.util.Lookup;

public final class ChatMessage3 extends app.im.session.cache.task.Handler {

    @Override
    public final void execute(AbstractRecord record) {
        // A record that is not ready is still dispatched before any type check.
        if (!record.isReady()) {
            dispatch(record, null);
            return;
        }
        // A ready record that is not an Event is never dispatched.
        if (record instanceof Event) {
            final Event event = (Event) record;
            // Wrap the event's session and resolve each task to its message lazily
            dispatch(event, Session.wrap(event.getSession(), true, output -> getMessage(output)));
        }
    }

    /**
     * Resolver passed to Session.wrap; calls Lookup.getMessage with the flag false.
     */
    private static u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e getMessage(BaseTask output) {
        return Lookup.getMessage(output, false);
    }

}
