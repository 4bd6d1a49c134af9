/*
 * Wraps one string in a list and, on each getLength call, hands that list to
 * BuilderUtils.fillValues on a fresh MessageBuilder; the overridden byte methods return the fixed
 * codes 2 and 8.
 */
package app.cache.messages.batch.records.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import app.cache.messages.wire.protocol.records.BuilderUtils;
import app.cache.messages.wire.protocol.records.MessageBuilder;

public final class AbortableCallback extends app.cache.messages.batch.records.AbortableCallback {
    List<String> getLength;

    public AbortableCallback(final String value) {
        // Sized for the single value that the constructor adds.
        this.getLength = new ArrayList<>(1);
        this.getLength.add(value);
    }

    @Override
    public final MessageBuilder getLength() {
        MessageBuilder builder = new MessageBuilder();
        BuilderUtils.fillValues(builder, this.getLength);
        return builder;
    }

    @Override
    public final byte create() {
        return (byte) 2;
    }

    @Override
    public final byte setKind() {
        return (byte) 8;
    }
}
