/*
 * Dispatches invalid records with a null result and valid Page records with their items mapped
 * through UserConverter.convert (flag false); valid records of other types get no dispatch.
 */
package app.cache.core.service.response.handler;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

import app.cache.core.mapper.UserConverter;
import app.im.session.cache.ImMessage.AckRequest.BaseTask;
import app.cache.core.service.Session.AbstractRecord;
import app.cache.core.service.Session.Fetch.Page;
import app.cache.core.service.response.BaseHandler;
import app.cache.core.util.ListUtils;

public final class MatchConfig extends BaseHandler {
    private static u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e convert(BaseTask e) {
        return UserConverter.convert(e, false);
    }

    @Override
    public final void execute(AbstractRecord r) {
        // Validity is checked before the type, so an invalid record of any type, not only a Page,
        // is dispatched with null.
        if (!r.isValid()) {
            dispatch(r, null);
            return;
        }

        if (r instanceof Page) {
            Page p = (Page) r;
            // The private convert fixes the UserConverter flag at false for each item passed
            // through ListUtils.mapList.
            dispatch(p, ListUtils.mapList(p.getItems(), true, MatchConfig::convert));
        }
    }
}
