/*
 * Supplies BaseAction entries; CacheRecord holds one in its transient provider field.
 */
package com.qiyukf.unicorn.bridge.cache.record;

import com.qiyukf.unicorn.action.photo.BaseAction;

import java.util.List;

public interface AbortableCallback {

    List<BaseAction> listRecords();

}
