package com.qiyukf.unicorn.bridge.cache.record;

import java.io.Serializable;

/**
 * provider is transient and will be null after this record is deserialized, so it must be set
 * again before use.
 */
public class CacheRecord implements Serializable {

    public int size;
    // set when the host configured the input panel's actions
    public boolean dirty;
    public transient AbortableCallback provider;

}
