package app.Session.FileUtils.Protocol.Codec.ApiResult;

import java.util.ArrayList;
import java.util.List;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * A list of strings read from a packet (a count, then the strings); select picks one by index.
 */
public class CompressType {
    private final List<String> values;

    private CompressType(List<String> values) {
        this.values = values;
    }

    public static CompressType parse(AttachmentType type) {
        int count = type.readVarint();
        List<String> values = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            values.add(type.readString("utf-8"));
        }
        return new CompressType(values);
    }

    public String select(int index) {
        return index < values.size() ? values.get(index) : null;
    }
}
