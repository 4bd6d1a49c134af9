package app.cache.messages.protocol.ImMessage;

/**
 * A request's header: service id and command id.
 */
public final class Call {
    public final byte sid;
    public final byte cid;

    public Call(byte sid, byte cid) {
        this.sid = sid;
        this.cid = cid;
    }

    @Override
    public String toString() {
        return "SID " + sid + " CID " + cid;
    }
}
