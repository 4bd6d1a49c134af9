/*
 * Turns a successful list result's strings into ChatRoomConfig entries, removes those entries from
 * ListCache, then hands the record to BaseHandler.process with a null payload.
 */
package app.im.session.model.abstractrecord;

import java.util.ArrayList;

import app.im.session.cache.ListCache;
import app.im.session.model.ChatRoomConfig;
import app.im.session.model.Records.Lists.ArrayResult;
import app.im.session.model.Records.AbstractRecord;

public final class RemoveItemsHandler extends BaseHandler {

    @Override
    public final void handle(final AbstractRecord output) {

        ArrayResult result = (ArrayResult) output;
        // Failed or empty results skip the cache, but process below still runs for them.
        if (result.isOk() && result.getValues().size() > 0) {
            // Sized to the value count, since each string yields exactly one config.
            ArrayList<ChatRoomConfig> list = new ArrayList<ChatRoomConfig>(result.getValues().size());
            for (String s : result.getValues()) {
                ChatRoomConfig config = new ChatRoomConfig();
                config.setValue(s);
                list.add(config);
            }
            ListCache.removeItems(list);
        }
        BaseHandler.process(output, null);
    }
}
