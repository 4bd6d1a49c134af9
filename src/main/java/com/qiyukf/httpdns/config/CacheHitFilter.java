/*
 * First step of the host filter chain after the precondition gate and IP removal: drops each host
 * that the DNS options say needs filtering, keeps the rest in input order, and passes them to the
 * next step.
 */
package com.qiyukf.httpdns.config;

import com.qiyukf.httpdns.util.Logger;

import app.dns.cache.DnsCacheManager;
import app.httpdns.dns.options.DnsOptions;

import java.util.ArrayList;
import java.util.List;

public class CacheHitFilter implements HostFilterStep {

    private static final String TAG = "[" + CacheHitFilter.class.getSimpleName() + "]";

    @Override
    public final List<String> intercept(FilterChain<List<String>, List<String>> chain) throws Exception {
        List<String> hosts = chain.getInput();

        List<String> uncachedHosts = new ArrayList<String>();
        // The options are fetched once per call, not once per host.
        DnsOptions options = DnsCacheManager.getInstance().getOptions();
        for (int i = 0, len = hosts.size(); i < len; i++) {
            String host = hosts.get(i);
            // domain命中过滤规则，将其从列表中移除
            if (options.isDomainNeedFilter(host)) {
                continue;
            }
            uncachedHosts.add(host);
        }

        if (Logger.SCOPE_ALL.isEnabled()) {
            Logger.SCOPE_ALL.debug(TAG + "after filter : " + uncachedHosts);
        }

        // The value returned is whatever the later steps produce, not this list itself.
        return chain.proceed(uncachedHosts);
    }

    @Override
    public final void onUpdate(List<String> hosts) throws Exception {
        // 无需实现
    }

}
