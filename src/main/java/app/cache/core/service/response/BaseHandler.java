package app.cache.core.service.response;

import app.cache.core.service.Session.AbstractRecord;
import app.im.session.model.Records;

/**
 * Handles one kind of service response and hands its result to the request waiting for it.
 */
public abstract class BaseHandler extends app.im.session.model.abstractrecord.BaseHandler {

    public abstract void execute(AbstractRecord r);

    @Override
    public final void handle(Records.AbstractRecord record) {
        execute((AbstractRecord) record);
    }

    protected static void dispatch(AbstractRecord r, Object result) {
        process(r, result);
    }
}
