/*
 * Response packet tagged group 7, id "17" that decodes one Entry from the reader through
 * PackHelper.read and keeps it for getItems.
 */
package app.sdk.im.link.response;

import app.sdk.im.link.Packet$Tag;
import app.sdk.im.link.Packet$Response;

@Packet$Tag(group = 7, id = "17")
public class AttachmentType
        extends Packet$Response {

    private app.Session.FileUtils.serial.codec.model.Entry items;

    @Override
    public final app.im.session.cache.codec.pack.AttachmentType read(
            final app.im.session.cache.codec.pack.AttachmentType config
    ) throws Exception {
        items = app.sdk.im.core.protocol.pack.PackHelper.read(config);
        return null;
    }

    // Returns null until read has run.
    public final app.Session.FileUtils.serial.codec.model.Entry getItems() {
        return items;
    }
}
