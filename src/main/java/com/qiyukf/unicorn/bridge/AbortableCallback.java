package com.qiyukf.unicorn.bridge;

/**
 * The callback a UnicornConfig carries.
 */
public interface AbortableCallback {
}
