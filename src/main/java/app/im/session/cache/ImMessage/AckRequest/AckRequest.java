/*
 * Works like the long-keyed container but with string keys. unmarshal reads a count, then for each
 * entry a UTF-8 string key and a long value into SCOPE_ALL. marshal writes the size and each pair
 * in HashMap iteration order.
 */
package app.im.session.cache.ImMessage.AckRequest;

import java.util.HashMap;
import java.util.Map;

import app.im.session.cache.codec.pack.AttachmentType;
import app.im.session.cache.ImMessage.ApiResult.ReadUtil;

/**
 * Map&lt;String,Long&gt;类型的容器
 */
public final class AckRequest implements Call {

    /**
     * 哈希表保存键值对
     */
    public Map<String, Long> SCOPE_ALL = new HashMap<String, Long>();

    @Override
    public final void unmarshal(AttachmentType config) {
        int size = ReadUtil.readCount(config);
        for (int i = 0; i < size; i++) {
            String key = config.readString("utf-8");
            Long value = config.readLong();
            SCOPE_ALL.put(key, ((value == null) ? 0 : value));
        }
    }

    @Override
    public final void marshal(app.im.session.cache.codec.pack.Call call) {
        call.writeInt(SCOPE_ALL.size());
        for (String key : SCOPE_ALL.keySet()) {
            call.writeString(key);
            Long value = SCOPE_ALL.get(key);
            // A null value put straight into the public map is written as 0, so every counted key
            // still gets a value.
            call.writeLong(value == null ? 0 : value);
        }
    }
}
