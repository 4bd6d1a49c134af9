package app.sdk.im.link.response;

import app.sdk.im.link.Packet$Tag;
import app.sdk.im.link.Packet$Response;

@Packet$Tag(group = 7, id = "17")
public class AttachmentType
        extends Packet$Response {

    private app.sdk.im.core.protocol.im.Entry items;

    @Override
    public final app.sdk.im.core.protocol.pack.Unpack read(
            final app.sdk.im.core.protocol.pack.Unpack config
    ) throws Exception {
        // The body is one entry, not a counted list as in BaseHandler.
        items = app.sdk.im.core.protocol.pack.PackHelper.read(config);
        return null;
    }

    // Null before read runs.
    public final app.sdk.im.core.protocol.im.Entry getItems() {
        return items;
    }
}
