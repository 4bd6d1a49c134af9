package app.CollectionUtils.FileUtils.Wire.Codec.FileUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.im.session.cache.ImMessage.AckRequest.AbortableCallback;
import app.im.session.cache.codec.pack.AttachmentType;
import app.im.session.cache.codec.session.Call;

/**
 * A map of ids to counts, read as the long-to-long container.
 */
public final class Store implements Call {
    public final Map<Long, Long> entries = new HashMap<>();

    public Iterator<Long> keys() {
        return entries.keySet().iterator();
    }

    public Long value(Long key) {
        return entries.get(key);
    }

    @Override
    public void visit(AttachmentType reader) {
        AbortableCallback map = new AbortableCallback();
        map.unmarshal(reader);
        entries.putAll(map.SCOPE_ALL);
    }

    @Override
    public void visit(app.im.session.cache.codec.pack.Call packer) {
        AbortableCallback map = new AbortableCallback();
        map.SCOPE_ALL.putAll(entries);
        map.marshal(packer);
    }
}
