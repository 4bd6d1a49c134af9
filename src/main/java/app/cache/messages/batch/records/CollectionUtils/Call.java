/*
 * Writes a list of name and long pairs into a fresh MessageBuilder on each getLength call; the
 * overridden byte methods return 5 and 3, sharing 5 with MapCall, which differs by returning 2
 * from setKind.
 */
package app.cache.messages.batch.records.CollectionUtils;

import android.util.Pair;

import java.util.Iterator;
import java.util.List;

import app.cache.messages.batch.records.AbortableCallback;
import app.cache.messages.wire.protocol.records.MessageBuilder;

public final class Call extends AbortableCallback {
    private List<Pair<String, Long>> getLength;

    public Call(final List<Pair<String, Long>> pairs) {
        this.getLength = pairs;
    }

    @Override
    public final MessageBuilder getLength() {
        MessageBuilder builder = new MessageBuilder();
        // Count first, then each name followed by its value
        builder.setSize(this.getLength.size());
        // Pairs are written in list order, so [("a",1),("b",2)] yields size 2, then a, 1, b, 2.
        Iterator<Pair<String, Long>> iterator = this.getLength.iterator();

        while (iterator.hasNext()) {
            Pair<String, Long> pair = iterator.next();
            builder.addName(pair.first);
            // Unboxing a null second value throws NullPointerException.
            builder.getLength(pair.second.longValue());
        }

        return builder;
    }

    @Override
    public final byte create() {
        return (byte) 5;
    }

    @Override
    public final byte setKind() {
        return (byte) 3;
    }
}
