package com.qiyukf.unicorn.link;

import java.nio.ByteBuffer;

import app.im.session.cache.ImMessage.AckRequest.BaseTask;
import app.im.session.cache.codec.pack.AttachmentType;
import app.im.session.cache.codec.pack.Call;

/**
 * One frame of the link, packed by the messaging layer's codec: a varint length, then the header
 * (service id, command id, the serial of the request and the result code, little-endian) and a
 * property map. A login (LINK/LOGIN) carries the app key and device id and is answered with the
 * account; a chat message or command (MSG/SEND) carries its JSON text and is answered under its
 * serial with the code alone; the server's own messages come as MSG/PUSH.
 */
public final class LinkPacket {

    public static final byte SID_LINK = 2;
    public static final byte CID_LOGIN = 2;
    public static final byte SID_MSG = 7;
    public static final byte CID_SEND = 1;
    public static final byte CID_PUSH = 2;

    public static final int TAG_APP_KEY = 1;
    public static final int TAG_DEVICE_ID = 2;
    public static final int TAG_ACCOUNT = 3;
    public static final int TAG_BODY = 4;

    public final byte sid;
    public final byte cid;
    public int serial;
    public short code = 200;
    public final BaseTask properties = new BaseTask();

    public LinkPacket(byte sid, byte cid) {
        this.sid = sid;
        this.cid = cid;
    }

    public boolean is(byte sid, byte cid) {
        return this.sid == sid && this.cid == cid;
    }

    /** The whole frame, length first, ready to be written. */
    public ByteBuffer frame() {
        Call body = new Call().writeByte(sid).writeByte(cid).writeInt(serial).writeShort(code);
        properties.marshal(body);
        ByteBuffer packed = body.getBuffer();
        byte[] bytes = new byte[packed.remaining()];
        packed.get(bytes);
        return new Call().writeLengthPrefixed(bytes).getBuffer();
    }

    /** Reads a frame's body (what follows its length). */
    public static LinkPacket read(AttachmentType body) {
        LinkPacket packet = new LinkPacket(body.readByte(), body.readByte());
        packet.serial = body.readInt();
        packet.code = body.readShort();
        packet.properties.unmarshal(body);
        return packet;
    }
}
