/*
 * Declares one check that takes a Context, a Message2 and an isInputUp flag, answering with a
 * boolean.
 */
package com.qiyukf.unicorn.bridge.cache.filter;

import android.content.Context;

import com.qiyukf.nimlib.sdk.msg.model.Message2;

public interface CacheFilter {

    /**
     * @return 是否能处理
     */
    boolean canHandle(Context context, Message2 message, boolean isInputUp);

}
