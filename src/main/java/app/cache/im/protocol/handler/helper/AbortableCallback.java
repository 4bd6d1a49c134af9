/*
 * Passes each handled record's string value directly to the dispatcher, with no other processing.
 */
package app.cache.im.protocol.handler.helper;

import app.cache.im.dispatch.Dispatcher;
import app.cache.im.protocol.AbstractRecord;
import app.cache.im.protocol.handler.BaseHandler;

public final class AbortableCallback extends BaseHandler {
    @Override
    public final void handle(AbstractRecord output) {
        Dispatcher.process(output.getString());
    }
}
