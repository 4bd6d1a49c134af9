/*
 * Hands out a new 1024-byte heap ByteBuffer on each allocate call, and holds one shared static
 * instance.
 */
package app.im.session.cache.codec.pack;

import java.nio.ByteBuffer;

public final class AbortableCallback {

    static AbortableCallback SCOPE_ALL = new AbortableCallback();

    public static ByteBuffer allocate() {
        return ByteBuffer.allocate(1024);
    }

}
