/*
 * Holds one session's values and packs them into a records.Call with a single Output. The nullable
 * Long and Integer fields are written only when non-null, while the unread count and the boolean
 * are always written. bound is never packed and is only read through isBound(). create() returns
 * 0x17, the same as Call, and setKind() returns 0x0B.
 */
package app.cache.messages.batch.records.cache;

import app.cache.messages.batch.records.AbortableCallback;
import app.cache.messages.model.pack.messages.Output;

public final class Session extends AbortableCallback {
    private final Long getLength; // 1
    private final Long create; // 2
    private final Long setKind; // 3
    private final int setSize; // 4
    private final boolean flag; // 5
    private final Integer extra; // 6
    private final boolean bound;

    public Session(final Long sessionId, final Long sessionCreateAt,
                                final Long sessionUpdateAt, 
                   final int unreadCount,
                   final boolean globalAllowNotify, 
                   final Integer extensionFlag,
                   final boolean isBound) {
        this.getLength = sessionId;
        this.create = sessionCreateAt;
        this.setKind = sessionUpdateAt;
        this.setSize = unreadCount;
        this.flag = globalAllowNotify;
        this.extra = extensionFlag;
        this.bound = isBound;
    }

    public final boolean isBound() {
        return this.bound;
    }

    @Override
    public final app.cache.messages.model.pack.records.Call getLength() {
        final app.cache.messages.model.pack.records.Call protos = new app.cache.messages.model.pack.records.Call();
        final Output output = new Output();
        // A null Long leaves its tag absent rather than writing a placeholder, so a Session built
        // with a null id packs no tag 1.
        if (getLength != null)
            output.create(1, getLength);
        if (create != null)
            output.create(2, create);
        if (setKind != null)
            output.create(3, setKind);
        output.getLength(4, setSize);
        // The boolean is stored as an int, 1 for true and 0 for false, and tag 5 is written even
        // when it is false.
        output.getLength(5, flag ? 1 : 0);
        if (extra != null)
            output.getLength(6, extra);
        protos.create(output);
        return protos;
    }

    @Override
    public final byte create() {
        return 0x17;
    }

    @Override
    public final byte setKind() {
        return 0x0B;
    }

}
