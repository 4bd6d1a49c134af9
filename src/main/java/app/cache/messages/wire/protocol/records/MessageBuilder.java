package app.cache.messages.wire.protocol.records;

import app.cache.messages.protocol.ImMessage.body.Packet;

/**
 * A body of plain values, written in call order.
 */
public final class MessageBuilder extends Packet {

    public void setKind(String value) {
        pack.writeString(value);
    }

    public void setCreate(byte value) {
        pack.writeByte(value);
    }

    public void setValue(int value) {
        pack.writeInt(value);
    }

    public void setSize(int size) {
        pack.writeLength(size);
    }

    public void addName(String name) {
        pack.writeString(name);
    }

    public void getLength(long value) {
        pack.writeLong(value);
    }
}
