package app.cache.messages.batch.records;

import app.cache.messages.protocol.ImMessage.body.Packet;

/**
 * A request known by its type (service id) and kind (command id), with the body create() builds.
 */
public abstract class AbstractTask {

    public abstract byte getType();

    public abstract byte getKind();

    public abstract Packet create();
}
