package app.im.session.cache.codec.pack;

import android.text.TextUtils;

import app.im.session.cache.codec.session.Parcel;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Packs values into a growable little-endian buffer in a stream-wise manner.
 * <p>
 * Use {@link #getBuffer()} to acquire the written data for reading.
 */
public final class Call {
    private ByteBuffer buffer;
    /**
     * Growth never exceeds 1 MiB; a write past that throws BaseTask.
     */
    private int maxSize = 1024 * 1024;

    public Call() {
        buffer = AbortableCallback.allocate();
        // Every grown buffer copies this byte order in ensureCapacity.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    private void ensureCapacity(int capacity) throws BufferOverflowException {
        if (buffer.remaining() >= capacity) {
            return;
        }
        // Capacity needed for this write, e.g. capacity 16, 3 remaining, 8 requested gives 21.
        int expectedCapacity = buffer.capacity() + capacity - buffer.remaining();
        if (expectedCapacity > maxSize) {
            throw new BufferOverflowException();
        } else {
            // Grow to at least double, capped at maxSize: with the numbers above, max(21, 32) =
            // 32.
            int newCapacity = Math.min(Math.max(expectedCapacity, buffer.capacity() << 1), maxSize);
            ByteBuffer newBuffer = ByteBuffer.allocate(newCapacity);
            newBuffer.order(buffer.order());
            ((Buffer) buffer).flip();
            newBuffer.put(buffer);
            buffer = newBuffer;
        }
    }

    @Override
    public final String toString() {
        return buffer.toString() + " Size " + size();
    }

    public final ByteBuffer getBuffer() {
        // The duplicate has its own position and limit, so flipping it leaves this writer's cursor
        // alone. It shares content only with the current buffer, not with one allocated by a later
        // growth.
        ByteBuffer dup = buffer.duplicate();
        ((Buffer) dup).flip();
        return dup;
    }

    public final Call write(Parcel parcel) {
        parcel.visit(this);
        return this;
    }

    /**
     * Writes byte array and modifies the given buffer's position.
     *
     * @param src value to be written
     */
    public final Call writeBytes(byte[] src) {
        try {
            ensureCapacity(src.length);
            buffer.put(src);
        } catch (BufferOverflowException ex) {
            throw new BaseTask();
        }
        return this;
    }

    /**
     * Writes a single byte and advance the cursor.
     *
     * @param v value to be written
     */
    public final Call writeByte(byte v) {
        try {
            ensureCapacity(1);
            buffer.put(v);
        } catch (BufferOverflowException ex) {
            throw new BaseTask();
        }
        return this;
    }

    /**
     * Writes the remaining bytes of the given buffer and advances its position.
     *
     * @param src value to be written
     */
    public final Call writeBuffer(ByteBuffer src) {
        try {
            ensureCapacity(src.remaining());
            buffer.put(src);
        } catch (BufferOverflowException ex) {
            throw new BaseTask();
        }
        return this;
    }

    /**
     * Writes a 64-bit integer and advances the cursor by 8 bytes.
     *
     * @param v the 64-bit integer to be written.
     */
    public final Call writeLong(long v) {
        try {
            ensureCapacity(8);
            buffer.putLong(v);
        } catch (BufferOverflowException ex) {
            throw new BaseTask();
        }
        return this;
    }

    /**
     * Get the utf-8 encoded bytes from nullable string and write it.
     *
     * @param v the nullable string to be written.
     */
    public final Call writeString(/*Nullable*/ String v) {
        try {
            // Null and empty strings both become a zero length prefix, so a reader cannot tell
            // them apart.
            return writeLengthPrefixed(TextUtils.isEmpty(v) ? null : v.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) { // should never happen
            // according to docs 'utf-8' is mandatory character encoding set
            throw new BaseTask();
        }
    }

    /**
     * Write a 32-bit integer and advance the cursor by 4 bytes.
     *
     * @param v the integer to be written.
     */
    public final Call writeInt(int v) {
        try {
            ensureCapacity(4);
            buffer.putInt(v);
        } catch (BufferOverflowException ex) {
            throw new BaseTask();
        }
        return this;
    }

    public final Call writeVarint(int value) {
        return writeBytes(AckRequest.encodeVarint(value));
    }


    /**
     * Writes a single boolean and advance the cursor.
     *
     * @param v value to be written
     */
    public final Call writeBoolean(boolean v) {
        try {
            ensureCapacity(1);
            buffer.put((byte) (v ? 1 : 0));
        } catch (BufferOverflowException ex) {
            throw new BaseTask();
        }
        return this;
    }

    /**
     * Writes a signed short
     */
    public final Call writeShort(short value) {
        try {
            ensureCapacity(2);
            buffer.putShort(value);
        } catch (BufferOverflowException ex) {
            throw new BaseTask();
        }
        return this;
    }

    public final Call writeLongString(String num) {
        try {
            // A null or non-numeric string fails in Long.valueOf and is rethrown as BaseTask.
            writeLong(Long.valueOf(num));
        } catch (Exception ex) {
            throw new BaseTask();
        }
        return this;
    }

    /**
     * Writes byte array and modifies the given buffer's position.
     * The byte array is prefixed with its encoded size.
     *
     * @param bytes to be written
     */
    public final Call writeLengthPrefixed(/*Nullable*/ byte[] bytes) {
        try {
            if (bytes == null) {
                return writeVarint(0);
            }
            if (bytes.length > 2147483645) {
                throw new BaseTask();
            }
            // Room for prefix and payload is reserved together, so an overflow writes neither.
            ensureCapacity(AckRequest.varintSize(bytes.length) + bytes.length);
            buffer.put(AckRequest.encodeVarint(bytes.length));
            buffer.put(bytes);
        } catch (BufferOverflowException ex) {
            throw new BaseTask();
        }
        return this;
    }

    public final Call writeLength(int length) {
        return writeVarint(length);
    }

    public final Call writeCall(app.im.session.cache.codec.session.Call call) {
        return write(call);
    }

    public final int size() {
        // The number of bytes written so far.
        return buffer.position();
    }

}
