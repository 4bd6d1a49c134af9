/*
 * Carries one int and writes it with setValue into a fresh MessageBuilder on each getLength call;
 * the overridden byte methods return the fixed codes 3 and 14.
 */
package app.cache.messages.batch.records.CollectionUtils;

import app.cache.messages.batch.records.AbortableCallback;
import app.cache.messages.wire.protocol.records.MessageBuilder;

public final class AckRequest extends AbortableCallback {
    private int getLength;

    public AckRequest(final int value) {
        this.getLength = value;
    }

    @Override
    public final MessageBuilder getLength() {
        MessageBuilder builder = new MessageBuilder();
        // The int is passed as given, zero or negative values included.
        builder.setValue(this.getLength);
        return builder;
    }

    @Override
    public final byte create() {
        return (byte) 3;
    }

    @Override
    public final byte setKind() {
        return (byte) 14;
    }
}
