/*
 * Builds a two-record Result for a message together with extra values captured at construction.
 * The first GroupMessage copies identifiers and timestamps from the wrapped IMMessageImpl. The
 * second carries the stored time, the session key and two flags. When hasSize is true, it also
 * carries the name, item id and a JSON form of the properties map. All state is final and set
 * once, so create() can be called repeatedly and produces the same content each time.
 */
package app.cache.messages.batch.records.concurrency;

import java.util.Map;

import app.cache.messages.batch.records.AbstractTask;
import app.cache.messages.protocol.packet.messages.GroupMessage;
import app.cache.messages.protocol.packet.records.Result;
import app.cache.userinfo.IMMessageImpl;
import app.CollectionUtils.FileUtils.Json.JsonBinder;

public final class BaseTask extends AbstractTask
{
    private final IMMessageImpl message;
    private final long          time;
    private final String        sessionKey;
    private final boolean       hasSize;
    private final boolean       enabled;
    private final String        name;
    private final String        itemId;
    private final Map<String, Object> properties;

    public BaseTask(final IMMessageImpl message, final long time, final String sessionKey, final boolean hasSize,
                final boolean enabled, final String name, final String itemId, final Map<String, Object> properties)
    {
        this.message    = message;
        this.time       = time;
        this.sessionKey = sessionKey;
        this.hasSize    = hasSize;
        this.enabled    = enabled;
        this.name       = name;
        this.itemId     = itemId;
        this.properties = properties;
    }

    /**
     * Returns the time given to the constructor, the same value create() writes as the first entry
     * of the second record.
     */
    public final long bindItem()
    {
        return time;
    }

    @Override
    public final byte getType()
    {
        return 23;
    }

    @Override
    public final byte getKind()
    {
        return 3;
    }

    public final String getSubject()
    {
        return sessionKey;
    }

    public final IMMessageImpl getMessage()
    {
        return message;
    }

    @Override
    public final Result create()
    {
        final Result obj = new Result();
        final GroupMessage info = new GroupMessage();
        // The chat value is turned into text with String.valueOf, so it is stored as a string like
        // the other setKind entries.
        info.setKind(0 , String.valueOf(message.getChat().getValue()));
        info.setKind(2 , message.getFromAccount());
        info.setKind(1 , getMessage().getSessionId());
        info.create(7  , message.getTime());
        info.create(12 , message.getServerTime());
        info.setKind(11, message.getUuid());
        obj.create(info);

        // only the extra fields of a message with content are written
        final GroupMessage linker = new GroupMessage();
        linker.create(2, time);
        // A null session key is skipped, so the record lacks that entry rather than holding a null
        // value.
        if (sessionKey != null) linker.setKind(4, sessionKey);
        // Each boolean is written as 1 for true and 0 for false, so both flags are always present
        // even when the optional fields below are left out.
        linker.getLength(5 , hasSize  ? 1 : 0);
        linker.getLength(6 , enabled   ? 1 : 0);

        // With hasSize false, name, itemId and properties are never written, even when they are
        // non-null.
        if (hasSize) {
            if (name   != null) linker.setKind(7, name);
            if (itemId != null) linker.setKind(8, itemId);
            if (properties  != null) {
                // The map is serialized to a single JSON string by JsonBinder, so an empty map is
                // still written as an entry.
                linker.setKind(9, JsonBinder.toJson(properties));
            }
        }
        // The message record is added before this one, and that order is kept in the Result.
        obj.create(linker);
        return obj;
    }
}
