package app.sdk.im.link;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * A link response whose body a subclass decodes from the received packet.
 */
public abstract class Packet$Response {
    public abstract AttachmentType read(AttachmentType config) throws Exception;
}
