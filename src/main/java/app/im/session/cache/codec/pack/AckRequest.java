/*
 * Static helpers for the base-128 varint format and for length-prefixed lists. Decoding reads
 * bytes through an AttachmentType reader, and writeCollection sends each element to a packer. A
 * varint stores 7 bits per byte, low group first, with the high bit set on every byte except the
 * last.
 */
package app.im.session.cache.codec.pack;

import app.im.session.cache.codec.session.Call;
import app.im.session.cache.codec.session.Output;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AckRequest {

    /**
     * Counts the 7-bit groups by repeated division: 0 gives 1, and 300 gives 2 (300 → 2 → 0).
     */
    public static int varintSize(int i) {
        int sum = 0;
        do {
            sum++;
            i /= 128;
        } while (i > 0);
        return sum;
    }

    /**
     * Visits the reader with a fresh Output through AttachmentType.accept, which calls
     * Output.visit, and returns that Output.
     */
    public static Output process(AttachmentType Config) {
        Output call = new Output();
        Config.accept(call);
        return call;
    }

    /**
     * Adds each byte's low 7 bits scaled by a multiplier that grows ×128 per byte. Bytes 0xAC 0x02
     * decode to 44 + 2·128 = 300.
     */
    public static int readVarint(AttachmentType Config) {
        int result = 0;
        int multiplier = 1;
        byte b;
        do {
            b = Config.readByte();
            result += (b & 0x7F) * multiplier;
            multiplier <<= 7;
        } while ((b & 0x80) != 0);

        return result;
    }

    // Base-128 varint, low group first; the scratch buffer holds at most 4 bytes.
    public static byte[] encodeVarint(int i) {
        // Encoding 300 gives 300 % 128 = 44 with the continuation bit (0xAC), then 2 (0x02); the
        // array is then trimmed to the two bytes used.
        byte[] result = new byte[4];
        int index = 0;
        do {
            byte b = (byte) (i % 128);
            i /= 128;
            if (i > 0) {
                b |= 0x80;
            }
            result[index++] = b;
        } while (i > 0);

        byte[] ret = new byte[index];
        System.arraycopy(result, 0, ret, 0, index);
        return ret;
    }

    public static List<String> readStringList(AttachmentType Config) {
        int size = readVarint(Config);
        // Each string needs at least its one-byte length prefix, so a count above the bytes left
        // cannot be valid and is rejected with Session.
        if (size < 0 || size > Config.remaining()) {
            throw new Session();
        }
        List<String> list = new ArrayList<String>(size);
        while (size-- > 0) {
            list.add(Config.readString("utf-8"));
        }
        return list;
    }

    public static void writeCollection(app.im.session.cache.codec.pack.Call packer, Collection<?> c) {
        // A null collection is written as length 0, the same as an empty one.
        if (c == null) {
            packer.writeLength(0);
            return;
        }
        packer.writeLength(c.size());
        Iterator<?> i = c.iterator();
        Object o;
        while (i.hasNext()) {
            // Each element is written by its runtime type. The packer parameter's type is this
            // package's Call, while the elements checked below use the imported session Call.
            if ((o = i.next()) instanceof Integer) {
                packer.writeInt((Integer) o);
                continue;
            }
            if (o instanceof Short) {
                packer.writeShort((Short) o);
                continue;
            }
            if (o instanceof Long) {
                packer.writeLong((Long) o);
                continue;
            }
            if (o instanceof String) {
                packer.writeString((String) o);
                continue;
            }
            if (o instanceof Call) {
                packer.writeCall((Call) o);
                continue;
            }
            if (o instanceof Collection<?>) {
                // Nested collections recurse, each with its own length prefix.
                writeCollection(packer, (Collection<?>) o);
                continue;
            }
            if (o instanceof byte[]) {
                packer.writeBytes((byte[]) o);
                continue;
            }
            if (o instanceof Byte) {
                packer.writeByte((Byte) o);
                continue;
            }
            throw new IllegalArgumentException("unmarshallable type: " + o.getClass());
        }
    }

    /**
     * Decodes the same way as readVarint, starting at array index 0.
     */
    public static int readVarintFromBytes(byte[] b) {
        int index = 0;
        int total = 0;
        int b2 = 0;
        int sum = 1;
        do {
            b2 = b[index++];
            total += (b2 & 0x7F) * sum;
            sum <<= 7;
        } while ((b2 & 0x80) != 0);

        return total;
    }
}
