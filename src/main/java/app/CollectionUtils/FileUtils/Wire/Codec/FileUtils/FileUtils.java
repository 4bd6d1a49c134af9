package app.CollectionUtils.FileUtils.Wire.Codec.FileUtils;

import java.util.HashMap;
import java.util.Map;

import app.im.session.cache.ImMessage.AckRequest.AckRequest;
import app.im.session.cache.codec.pack.AttachmentType;
import app.im.session.cache.codec.session.Call;

/**
 * A map of names to counts, read as the String-to-long container.
 */
public final class FileUtils implements Call {
    public final Map<String, Long> entries = new HashMap<>();

    @Override
    public void visit(AttachmentType reader) {
        AckRequest map = new AckRequest();
        map.unmarshal(reader);
        entries.putAll(map.SCOPE_ALL);
    }

    @Override
    public void visit(app.im.session.cache.codec.pack.Call packer) {
        AckRequest map = new AckRequest();
        map.SCOPE_ALL.putAll(entries);
        map.marshal(packer);
    }
}
