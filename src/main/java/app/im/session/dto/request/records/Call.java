package app.im.session.dto.request.records;

import app.cache.messages.protocol.ImMessage.body.Packet;
import app.im.session.cache.codec.session.Parcel;

/**
 * A request body of plain values and field sets, written in call order.
 */
public final class Call extends Packet {

    public void setText(String text) {
        pack.writeString(text);
    }

    public void setTimestamp(long time) {
        pack.writeLong(time);
    }

    public void setCount(int count) {
        pack.writeInt(count);
    }

    public void setFlag(boolean flag) {
        pack.writeBoolean(flag);
    }

    public void setSize(int size) {
        pack.writeLength(size);
    }

    public Call add(Parcel part) {
        create(part);
        return this;
    }
}
