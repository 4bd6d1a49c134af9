package app.protocol.AckRequest.Concurrency;

import app.protocol.AckRequest.io.codec.ApiResult.AttachmentType;

/**
 * A response record that decodes its body from the received packet.
 */
public abstract class Protocol$AbstractRecord {
    public abstract AttachmentType parse(AttachmentType config) throws Exception;
}
