/*
 * Keeps a string-to-string map and serializes it as a count followed by key/value string pairs.
 * The NO_TAG flag, set only by the byte constructor, decides whether pairs with a null or empty
 * key or value are kept. When the flag is false, unmarshal drops those pairs and marshal skips
 * them.
 */
package app.im.session.cache.ImMessage.AckRequest;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.im.session.cache.codec.pack.AttachmentType;
import app.im.session.cache.ImMessage.ApiResult.ReadUtil;

public final class ApiResult implements Call {

    /**
     * 用哈希表保存键值对
     */
    private Map<String, String> SCOPE_ALL = new HashMap<String, String>();
    /**
     * 标志位，为 true 时保留空的键或值
     */
    private boolean NO_TAG = false;

    public ApiResult() {
    }

    // 使用此构造器时保留空的键或值
    public ApiResult(byte b) {
        // The argument's value is never read; choosing this constructor is what turns the flag on.
        NO_TAG = true;
    }

    // 从config中读出Map结构
    @Override
    public final void unmarshal(AttachmentType config) {
        int size = ReadUtil.readCount(config);
        for (int i = 0; i < size; i++) {
            String key = config.readString("utf-8");
            String value = config.readString("utf-8");
            if (NO_TAG) {
                SCOPE_ALL.put(key, value);
            } else {
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    SCOPE_ALL.put(key, value);
                }
            }
        }
    }

    @Override
    public final void marshal(app.im.session.cache.codec.pack.Call call) {
        // The count uses the same filter as the writing loop below, so the number written matches
        // the pairs that follow. For example, with entries {"a"->"1", "b"->""} and the flag false,
        // the count is 1.
        int count = 0;
        for (Map.Entry<String, String> entry : SCOPE_ALL.entrySet()) {
            if (NO_TAG || (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue()))) {
                count++;
            }
        }
        call.writeInt(count);
        Set<String> keys = getMap().keySet();
        for (String key : keys) {
            String value = getMap().get(key);
            if (NO_TAG) {
                call.writeString(key);
                call.writeString(value);
            } else {
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    call.writeString(key);
                    call.writeString(value);
                }
            }
        }
    }

    /**
     * 获得哈希表
     *
     * @return 哈希表
     */
    public final Map<String, String> getMap() {
        // Returns the field itself, so changes made by callers appear in the next marshal.
        return SCOPE_ALL;
    }
}
