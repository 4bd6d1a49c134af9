package com.qiyukf.unicorn.bridge.cache.record;

/**
 * The host's hook on the voice recorder's state.
 */
public interface RecordState {
}
