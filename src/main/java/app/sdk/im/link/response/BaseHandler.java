package app.sdk.im.link.response;

import java.util.ArrayList;
import java.util.List;

import app.sdk.im.link.Packet$Tag;
import app.sdk.im.link.Packet$Response;

@Packet$Tag(group = 7, id = "6")
public class BaseHandler
        extends Packet$Response {

    private List<app.sdk.im.core.protocol.im.Entry> items;

    @Override
    public final app.sdk.im.core.protocol.pack.Unpack read(
            final app.sdk.im.core.protocol.pack.Unpack config
    ) throws Exception {
        // A count prefix comes first, then that many entries. A zero count leaves an empty list,
        // not null.
        int count = app.sdk.im.core.protocol.pack.PackHelper.readCount(config);
        items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(app.sdk.im.core.protocol.pack.PackHelper.read(config));
        }
        return null;
    }

    // Returns the stored list itself; null before read runs.
    public final List<app.sdk.im.core.protocol.im.Entry> getList() {
        return items;
    }
}
