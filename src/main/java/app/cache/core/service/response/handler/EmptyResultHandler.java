/*
 * Dispatches every record it receives with a null result, whatever the record's type or validity.
 */
package app.cache.core.service.response.handler;

import app.cache.core.service.Session.AbstractRecord;
import app.cache.core.service.response.BaseHandler;

public final class EmptyResultHandler extends BaseHandler {
    @Override
    public final void execute(AbstractRecord r) {
        dispatch(r, null);
    }
}
