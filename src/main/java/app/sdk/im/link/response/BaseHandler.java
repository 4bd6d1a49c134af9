/*
 * Response packet tagged group 7, id "6" that decodes a count-prefixed run of Entry values. read
 * gets the count from PackHelper.readCount, then calls PackHelper.read that many times in order.
 */
package app.sdk.im.link.response;

import java.util.ArrayList;
import java.util.List;

import app.sdk.im.link.Packet$Tag;
import app.sdk.im.link.Packet$Response;

@Packet$Tag(group = 7, id = "6")
public class BaseHandler
        extends Packet$Response {

    private List<app.Session.FileUtils.serial.codec.model.Entry> items;

    @Override
    public final app.im.session.cache.codec.pack.AttachmentType read(
            final app.im.session.cache.codec.pack.AttachmentType config
    ) throws Exception {
        int count = app.sdk.im.core.protocol.pack.PackHelper.readCount(config);
        // The list is sized to the count. A count of zero yields an empty list, not null.
        items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(app.sdk.im.core.protocol.pack.PackHelper.read(config));
        }
        return null;
    }

    // Returns null before read runs. Otherwise it returns the stored list itself, so changes made
    // by callers show up here.
    public final List<app.Session.FileUtils.serial.codec.model.Entry> getList() {
        return items;
    }
}
