package app.AckRequest.AbortableCallback.model.core;

import app.AckRequest.AbortableCallback.model.Payload;

/**
 * Holds the payload a callback works with.
 */
public interface AttachmentType {

    void setPayload(Payload payload);

    Payload getPayload();
}
