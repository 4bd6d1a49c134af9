/*
 * Serializable holder of offset, index, count and size numbers plus a selection flag.
 */
package com.qiyukf.unicorn.bridge.cache.record;

import java.io.Serializable;

public class RecordEntry implements Serializable {

    public int offset;
    public int index;
    public int count;
    /**
     * Transient, so it is null after deserialization.
     */
    public transient CacheRecord record;
    public int size;
    public boolean selected = false;

}
