/*
 * Sequential little-endian reader over a byte range. Every read advances the shared buffer
 * position, so fields must be read in the order they were written. Byte arrays and strings are
 * prefixed with a varint length decoded by AckRequest.readVarint. Buffer underflow and bad lengths
 * are turned into Session exceptions.
 */
package app.im.session.cache.codec.pack;

import app.im.session.cache.codec.session.Call;
import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AttachmentType {

    protected ByteBuffer buffer;

    private AttachmentType(byte[] b, int off, int len) {
        // ByteBuffer.wrap sets position to off and limit to off + len; little-endian order governs
        // getShort, getInt and getLong.
        this.buffer = ByteBuffer.wrap(b, off, len);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    private byte[] readBytes(int length) {
        // The length is checked before any array is allocated, so a negative or oversized prefix
        // fails fast instead of allocating.
        if (length < 0 || length > remaining()) {
            throw new Session();
        }
        try {
            byte[] data = new byte[length];
            buffer.get(data);
            return data;
        } catch (BufferUnderflowException ex) {
            throw new Session();
        }
    }

    @Override
    public final String toString() {
        return buffer.toString();
    }

    public final ByteBuffer asBuffer() {
        // duplicate shares the bytes but has its own position, so reading the copy does not move
        // this reader.
        return buffer.duplicate();
    }

    public final long readLong() {
        try {
            return buffer.getLong();
        } catch (BufferUnderflowException ex) {
            throw new Session();
        }
    }

    public final Call accept(Call call) {
        // Double dispatch: the visitor drives the reads against this reader and is returned for
        // chaining.
        call.visit(this);
        return call;
    }

    public final byte[] readByteArray() {
        return readBytes(readVarint());
    }

    public final byte readByte() {
        try {
            return buffer.get();
        } catch (BufferUnderflowException ex) {
            throw new Session();
        }
    }

    public final String readString(String charsetName) {
        try {
            return new String(this.readByteArray(), charsetName);
        } catch (UnsupportedEncodingException ex) {
            throw new Session();
        }
    }

    public final String readLongAsString() {
        try {
            return String.valueOf(buffer.getLong());
        } catch (BufferUnderflowException ex) {
            throw new Session();
        }
    }

    public final int readVarint() {
        return AckRequest.readVarint(this);
    }

    public final int readInt() {
        try {
            return buffer.getInt();
        } catch (BufferUnderflowException ex) {
            throw new Session();
        }
    }

    public final short readShort() {
        try {
            return buffer.getShort();
        } catch (BufferUnderflowException ex) {
            throw new Session();
        }
    }

    public final boolean readBoolean() {
        // The byte is signed, so 1 reads as true but 0x80–0xFF read as negative and give false.
        return readByte() > 0;
    }

    /**
     * A compressed body starts with its uncompressed length as an int; getData gives the rest.
     */
    public final int getUncompressedLength() {
        return readInt();
    }

    public final ByteBuffer getData() {
        // The returned copy starts at the current position, so calling this after
        // getUncompressedLength skips the length.
        return asBuffer();
    }

    public final int remaining() {
        return buffer.limit() - buffer.position();
    }

    public AttachmentType(byte[] b) {
        this(b, 0, b.length);
    }

    public AttachmentType(ByteBuffer buffer) {
        // Requires a buffer with an accessible backing array; the source buffer's own position is
        // left unchanged.
        this(buffer.array(), buffer.position(), buffer.limit() - buffer.position());
    }

    public AttachmentType() {
        // Leaves buffer unset; the field is protected so a subclass can assign it.
        this.buffer = null;
    }

}
