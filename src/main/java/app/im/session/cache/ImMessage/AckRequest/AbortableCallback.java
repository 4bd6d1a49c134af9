/*
 * Holds a map from long keys to long values and converts it to and from a binary stream. unmarshal
 * reads a count, then that many pairs of longs (key, then value) into SCOPE_ALL. marshal writes
 * the map's size, then each key and its value in HashMap iteration order. Pairs that are read are
 * added to whatever the map already holds, so for a repeated key the last value read wins.
 */
package app.im.session.cache.ImMessage.AckRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.im.session.cache.codec.pack.AttachmentType;
import app.im.session.cache.ImMessage.ApiResult.ReadUtil;

/**
 * Map<Long, Long>类型的容器
 */
public final class AbortableCallback implements Call {

    /**
     * 哈希表
     */
    public Map<Long, Long> SCOPE_ALL = new HashMap<Long, Long>();

    @Override
    public final void unmarshal(AttachmentType config) {
        int size = ReadUtil.readCount(config);
        for (int i = 0; i < size; i++) {
            Long key = config.readLong();
            Long value = config.readLong();
            SCOPE_ALL.put(key, (value == null) ? 0 : value);
        }
    }

    /**
     * 获得key的迭代器
     *
     * @return key的迭代器
     */
    public final Iterator<Long> keyIterator() {
        return SCOPE_ALL.keySet().iterator();
    }

    /**
     * 根据key取出value值
     *
     * @param key 键
     * @return value
     */
    public final long getValue(Long key) {
        Long value = SCOPE_ALL.get(key);
        // A missing key yields 0, so an absent key and a key stored with 0 cannot be told apart
        // here.
        return (value == null) ? 0 : value;
    }

    @Override
    public final void marshal(app.im.session.cache.codec.pack.Call call) {
        call.writeInt(SCOPE_ALL.size());
        Iterator<Long> iterator = keyIterator();
        while (iterator.hasNext()) {
            Long key = iterator.next();
            call.writeLong(key);
            call.writeLong(getValue(key));
        }
    }
}
