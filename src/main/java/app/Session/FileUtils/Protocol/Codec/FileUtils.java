package app.Session.FileUtils.Protocol.Codec;

import java.util.ArrayList;
import java.util.List;

import app.Session.FileUtils.Protocol.Codec.ApiResult.Config;
import app.im.session.cache.ImMessage.AckRequest.BaseTask;

/**
 * Reads lists and property records from a packet body.
 */
public class FileUtils {
    public static int countItems(Config buffer) {
        return buffer.getUnpack().readVarint();
    }

    public static AbstractRecord create(Config buffer) {
        BaseTask properties = new BaseTask();
        properties.unmarshal(buffer.getUnpack());
        return new AbstractRecord(properties);
    }

    public static List<String> parseList(Config buffer) {
        int count = countItems(buffer);
        List<String> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(buffer.readString());
        }
        return list;
    }

    /** A record of properties by tag. */
    public static final class AbstractRecord {
        private final BaseTask properties;

        AbstractRecord(BaseTask properties) {
            this.properties = properties;
        }

        public BaseTask getProperties() {
            return properties;
        }
    }
}
