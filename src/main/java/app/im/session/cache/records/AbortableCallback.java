package app.im.session.cache.records;

import app.cache.messages.protocol.ImMessage.body.Packet;

/**
 * A request: its service id (getType), command id (getCode) and body. A request builds its body
 * in call() or in getCall().
 */
public abstract class AbortableCallback {

    public abstract byte getType();

    public abstract byte getCode();

    public Packet call() {
        return getCall();
    }

    public Packet getCall() {
        return new Packet();
    }
}
