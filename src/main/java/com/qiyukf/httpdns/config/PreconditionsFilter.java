/*
 * First chain step: it gates the whole run on global state. It returns an empty list without
 * calling any later step when the cache manager is not initialized, when HttpDnsManager refuses
 * domain requests, or when the network is weak. Otherwise it passes its input on unchanged.
 */
package com.qiyukf.httpdns.config;

import com.qiyukf.httpdns.config.Filter.FilterChain;
import com.qiyukf.httpdns.util.Logger;
import com.qiyukf.httpdns.util.NetworkState;

import app.dns.cache.DnsCacheManager;

import java.util.Collections;
import java.util.List;

public final class PreconditionsFilter implements HostFilterStep {

    @Override
    public final List<String> intercept(FilterChain<List<String>, List<String>> chain) throws Exception {
        DnsCacheManager.getInstance();
        // sdk还未初始化
        if(!DnsCacheManager.getInstance().isInitialized()) {
            if (Logger.SCOPE_ALL.isEnabled()) {
                Logger.SCOPE_ALL.debug("[HttpDnsService]handlerMultiHttpDNS, sdk还未初始化。");
            }
            // Because of this short circuit, RequestPoolFilter records no time for these hosts, so
            // they are not throttled on a later call.
            return Collections.emptyList();
        }
        if(!HttpDnsManager.getInstance().canRequestDomain()) {
            return Collections.emptyList();
        }

        // 当前处于弱网，不进行dns解析
        if (NetworkState.isWeakNetwork()) {
            if (Logger.SCOPE_ALL.isEnabled()) {
                Logger.SCOPE_ALL.debug("[PreconditionsFilter]handler, 当前处于弱网。");
            }
            return Collections.emptyList();
        }
        // The input list is forwarded as is, without a copy.
        return chain.proceed(chain.getInput());
    }

    @Override
    public final void onUpdate(List<String> hosts) throws Exception {
        // 无需实现
    }
}
