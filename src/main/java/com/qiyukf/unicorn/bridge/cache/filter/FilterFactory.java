/*
 * Produces a CacheFilter for a given Message2.
 */
package com.qiyukf.unicorn.bridge.cache.filter;

import com.qiyukf.nimlib.sdk.msg.model.Message2;

public interface FilterFactory {

    CacheFilter createFilter(Message2 message);

}
