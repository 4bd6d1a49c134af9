/*
 * Packs a list of long pairs into one Result, with one GroupMessage per pair. Each record holds
 * the pair's first value under 1 and its second under 6. The records are attached as the result's
 * item list in the list's order.
 */
package app.cache.messages.batch.records.concurrency;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.cache.messages.batch.records.AbstractTask;
import app.cache.messages.protocol.packet.messages.GroupMessage;
import app.cache.messages.protocol.packet.records.Result;
import app.cache.messages.protocol.packet.records.ResultUtils;

public final class ChatMessage2 extends AbstractTask
{
    private final List<Pair<Long, Long>> pairs;

    public ChatMessage2(final List<Pair<Long, Long>> pairs)
    {
        // A null list becomes an empty list, so create() yields a Result with no items instead of
        // failing. A non-null list is kept as given, so later changes by the caller show up in
        // create().
        this.pairs = pairs == null ? new ArrayList<>(0) : pairs;
    }

    @Override
    public final byte getType()
    {
        return 23;
    }

    @Override
    public final byte getKind()
    {
        return 9;
    }

    public final List<Pair<Long, Long>> getPairs()
    {
        return pairs;
    }

    @Override
    public final Result create()
    {
        final Result obj = new Result();
        final List<GroupMessage> infos = new ArrayList<>(pairs.size());
        for (final Pair<Long, Long> pair : pairs) {
            GroupMessage linker = new GroupMessage();
            linker.create(1, pair.first);
            linker.create(6, pair.second);
            infos.add(linker);
        }
        ResultUtils.setItems(obj, infos);
        return obj;
    }
}
