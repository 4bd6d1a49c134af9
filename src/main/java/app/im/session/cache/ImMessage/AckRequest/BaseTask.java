/*
 * Stores strings under int keys in a SparseArray, with typed helpers that turn numbers into
 * decimal text and parse them back. unmarshal reads a count, then for each entry an int key and a
 * UTF-8 string, storing them through putString. marshal writes the size and each key in ascending
 * key order. Where NO_TAG holds the same key, marshal writes that entry's raw bytes in place of
 * its string.
 */
package app.im.session.cache.ImMessage.AckRequest;

import android.util.SparseArray;

import app.im.session.cache.codec.pack.AttachmentType;
import app.im.session.cache.ImMessage.ApiResult.ReadUtil;

/**
 * SparseArray&lt;String&gt; 结构
 */
public final class BaseTask implements Call {

    public SparseArray<String> SCOPE_ALL = new SparseArray<String>();
    /**
     * Raw byte overrides used only by marshal, and only for keys that also exist in SCOPE_ALL.
     */
    public SparseArray<byte[]> NO_TAG = new SparseArray<byte[]>(1);

    public final void putInt(int key, int value) {
        SCOPE_ALL.put(key, String.valueOf(value));
    }

    public final void putLong(int key, long value) {
        SCOPE_ALL.put(key, String.valueOf(value));
    }

    public final void putString(int key, String value) {
        // A null is never stored, so putting null leaves any earlier value in place.
        if (value != null) {
            SCOPE_ALL.put(key, value);
        }
    }

    public final boolean hasKey(int key) {
        // indexOfKey returns a negative number when the key is absent.
        return SCOPE_ALL.indexOfKey(key) >= 0;
    }

    public final int getInt(int key) {
        int value = 0;
        String s = SCOPE_ALL.get(key);
        // A missing, empty or non-numeric value gives 0. For example, "12a" fails parsing, and
        // 3000000000 stored by putLong is out of int range, so both return 0.
        if (s != null && !s.equals("")) {
            try {
                value = Integer.parseInt(s);
            } catch (Exception e) {
                value = 0;
            }
        }
        return value;
    }

    public final long getLong(int key) {
        long value = 0;
        String s = SCOPE_ALL.get(key);
        if (s != null && !s.equals("")) {
            try {
                value = Long.parseLong(s);
            } catch (Exception e) {
                value = 0;
            }
        }
        return value;
    }

    public final String getString(int key) {
        return SCOPE_ALL.get(key);
    }

    @Override
    public final String toString() {
        return SCOPE_ALL.toString();
    }

    public final int keyAt(int index) {
        return SCOPE_ALL.keyAt(index);
    }

    public final String valueAt(int index) {
        return SCOPE_ALL.valueAt(index);
    }

    @Override
    public final void unmarshal(AttachmentType config) {
        int size = ReadUtil.readCount(config);
        for (int i = 0; i < size; i++) {
            int key = ReadUtil.readCount(config);
            String value = config.readString("utf-8");
            putString(key, value);
        }
    }

    @Override
    public final void marshal(app.im.session.cache.codec.pack.Call call) {
        call.writeInt(SCOPE_ALL.size());
        for (int i = 0; i < SCOPE_ALL.size(); i++) {
            int key = keyAt(i);
            call.writeInt(key);
            if (NO_TAG.indexOfKey(key) >= 0) {
                call.writeBytes(NO_TAG.get(key));
            } else {
                call.writeString(valueAt(i));
            }
        }
    }
}
