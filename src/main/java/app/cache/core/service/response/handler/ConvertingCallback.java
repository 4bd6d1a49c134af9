/*
 * Wraps each u7500u7eb7u9b91 of an Items record in a new u6de8u6064u7b01u61fdu929du80a3u6e9a and
 * passes the whole wrapped list in one dispatch call on Message2.currentSwitch(); records of any
 * other type are ignored.
 */
package app.cache.core.service.response.handler;

import com.qiyukf.nimlib.sdk.msg.model.u6de8u6064u7b01u61fdu929du80a3u6e9a;
import com.qiyukf.nimlib.sdk.msg.model.u7500u7eb7u9b91;

import java.util.ArrayList;
import java.util.List;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import app.cache.core.service.Session.AbstractRecord;
import app.cache.core.service.Session.Notify.Items;
import app.cache.core.service.response.BaseHandler;

public final class ConvertingCallback extends BaseHandler {
    /**
     * Synchronized on the class, so concurrent batches are dispatched one at a time; a null list
     * dispatches nothing, but an empty list still dispatches an empty list.
     */
    public static synchronized void convert(List<u7500u7eb7u9b91> list) {
        if (list != null) {
            List<u6de8u6064u7b01u61fdu929du80a3u6e9a> params = new ArrayList<>(list.size());
            for (u7500u7eb7u9b91 e : list) {
                u6de8u6064u7b01u61fdu929du80a3u6e9a param = new u6de8u6064u7b01u61fdu929du80a3u6e9a(e);
                params.add(param);
            }
            Message2.currentSwitch().dispatch(params);
        }
    }

    @Override
    public final void execute(AbstractRecord r) {
        if (r instanceof Items)
            convert(((Items) r).getItems());
    }
}
