/*
 * Converts the items of a Query record with UserConverter.convert (flag false) and dispatches the
 * converted list together with the query; records that are not a Query are dropped without any
 * dispatch.
 */
package app.cache.core.service.response.handler;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

import java.util.ArrayList;
import java.util.List;

import app.cache.core.mapper.UserConverter;
import app.im.session.cache.ImMessage.AckRequest.BaseTask;
import app.cache.core.service.Session.AbstractRecord;
import app.cache.core.service.Session.Fetch.Query;
import app.cache.core.service.response.BaseHandler;

public final class Cursor2 extends BaseHandler {
    @Override
    public final void execute(AbstractRecord r) {
        if (!(r instanceof Query))
            return;

        Query q = (Query) r;

        List<?> resultItems = q.getItems();
        // A null item list is dispatched as null rather than as an empty list.
        if (resultItems == null) {
            dispatch(q, null);
            return;
        }

        List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> items = new ArrayList<>(resultItems.size());
        // Each element is cast to BaseTask, so an element of another type throws
        // ClassCastException and nothing is dispatched.
        for (Object e : resultItems) {
            items.add(UserConverter.convert((BaseTask) e, false));
        }
        dispatch(q, items);
    }
}
