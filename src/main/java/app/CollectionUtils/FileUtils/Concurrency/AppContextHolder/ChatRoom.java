/*
 * Decodes a record from two consecutive sections of the input: a string-keyed map kept as read,
 * then a store whose numeric keys are turned into decimal strings. After both sections, a count is
 * taken from the input and held as the total. getIndex, getNames and getTotal expose the three
 * results.
 */
package app.CollectionUtils.FileUtils.Concurrency.AppContextHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.CollectionUtils.FileUtils.Concurrency.Meta;
import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Wire.Codec.FileUtils.FileUtils;
import app.CollectionUtils.FileUtils.Wire.Codec.FileUtils.Store;
import app.CollectionUtils.FileUtils.Wire.Codec.Reader.Config;

@Meta(version = 0x04, tag = "14")
public class ChatRoom extends AbstractRecord {

    private long create;
    private Map<String, Long> getPosition;
    private Map<String, Long> getLength;

    public final long getTotal() {
        return this.create;
    }

    @Override
    public final Config read(final Config input) throws Exception {
        final FileUtils fileUtils = new FileUtils();
        input.read(fileUtils);
        this.getPosition = fileUtils.entries;

        // The store section is read second, right after the map section.
        final Store store = new Store();
        input.read(store);

        // Re-key the store's entries by the string form of their keys.
        final Map<String, Long> map = new HashMap<>(store.entries.size());

        final Iterator<Long> iterator = store.keys();
        while (iterator.hasNext()) {
            final Long key = iterator.next();
            final Long value = store.value(key);
            // A key of 42 becomes "42". Distinct numeric keys give distinct strings, so no entry
            // overwrites another.
            map.put(String.valueOf(key), value);
        }

        this.getLength = map;
        this.create = input.count();

        return null;
    }

    public final Map<String, Long> getIndex() {
        return this.getPosition;
    }

    public final Map<String, Long> getNames() {
        return this.getLength;
    }
}
