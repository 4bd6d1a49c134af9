/*
 * Writes a map of string keys to long values into a fresh MessageBuilder on each getLength call;
 * the overridden byte methods return 5 and 2.
 */
package app.cache.messages.batch.records.CollectionUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import app.cache.messages.batch.records.AbortableCallback;
import app.cache.messages.wire.protocol.records.MessageBuilder;

public final class MapCall extends AbortableCallback {
    private Map<String, Long> getLength;

    public MapCall(final Map<String, Long> map) {
        // The map is kept by reference, not copied, so changes made to it before getLength is
        // called appear in the output.
        this.getLength = map;
    }

    @Override
    public final MessageBuilder getLength() {
        MessageBuilder builder = new MessageBuilder();
        // Count first, then each key followed by its value
        builder.setSize(this.getLength.size());
        // Entries follow the map's own iteration order, which for a HashMap is unspecified.
        Iterator<Entry<String, Long>> iterator = this.getLength.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry<String, Long> entry = iterator.next();
            builder.addName(entry.getKey());
            builder.getLength(entry.getValue().longValue());
        }

        return builder;
    }

    @Override
    public final byte create() {
        return (byte) 5;
    }

    @Override
    public final byte setKind() {
        return (byte) 2;
    }
}
