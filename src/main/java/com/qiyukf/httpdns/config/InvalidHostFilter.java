/*
 * Chain step that removes IPv4 and IPv6 address literals, keeps only domain names in their
 * original order, and forwards them.
 */
package com.qiyukf.httpdns.config;

import com.qiyukf.httpdns.util.HostUtils;
import com.qiyukf.httpdns.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class InvalidHostFilter implements HostFilterStep {
    private static final String TAG = "[" + InvalidHostFilter.class.getSimpleName() + "]";

    @Override
    public final List<String> intercept(FilterChain<List<String>, List<String>> chain) throws Exception {
        List<String> hosts = chain.getInput();
        // 过滤掉ipv4和ipv6
        List<String> domainList = new ArrayList<String>();
        for (int i = 0, len = hosts.size(); i < len; i++) {
            String host = hosts.get(i);
            if (HostUtils.isIpv4(host) || HostUtils.isIpv6(host)) {
                continue;
            }
            domainList.add(host);
        }
        if (Logger.SCOPE_ALL.isEnabled()) {
            Logger.SCOPE_ALL.debug(TAG + "after filter : " + domainList);
        }
        // This list may be empty and is still passed on.
        return chain.proceed(domainList);
    }

    @Override
    public final void onUpdate(List<String> hosts) throws Exception {
        // 无需实现
    }
}
