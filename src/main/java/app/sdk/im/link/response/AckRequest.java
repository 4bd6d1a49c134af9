/*
 * Response packet tagged group 7, id "21"; its read override takes nothing from the given reader
 * and returns null.
 */
package app.sdk.im.link.response;

import app.sdk.im.link.Packet$Tag;
import app.sdk.im.link.Packet$Response;

@Packet$Tag(group = 7, id = "21")
public class AckRequest
        extends Packet$Response {
    @Override
    public final app.im.session.cache.codec.pack.AttachmentType read(
            final app.im.session.cache.codec.pack.AttachmentType config
    ) throws Exception {
        return null;
    }
}
