/*
 * Passes a call event's type, id, flag and extra, in that order, to the current session's
 * getLength.
 */
package app.im.session.cache.packet$handler;

import app.im.session.cache.Session;
import app.im.session.core.Dispatcher$Record;
import app.im.session.core.dispatch.Handler;
import app.im.session.core.dispatcher$call.CallEvent;

public final class Concurrency extends Handler {

    @Override
    public final void clear(Dispatcher$Record record) {
        final CallEvent event = (CallEvent) record;
        Session.getSession().getLength(event.getType(), event.getId(), event.getFlag(), event.getExtra());
    }
}
