/*
 * Handles a network probe result for the session it was created in. Results that arrive after
 * manager.sessionId changes are dropped. Otherwise the detected stack becomes currentIpStackType,
 * lastIpStackType is taken from the requested or the detected probe, and a server request starts
 * on the cache manager's executor.
 */
package com.qiyukf.httpdns.config;

import android.text.TextUtils;

import app.dns.cache.DnsCacheManager;
import app.dns.core.common.log.DnsLogger;
import com.qiyukf.httpdns.model.NetworkProbe;
import com.qiyukf.httpdns.util.Logger;

final class NetworkProbeCallback implements Call.Callback {

    final boolean success;
    /**
     * Holds the session id captured at construction, which each result is checked against.
     */
    final String domain;
    final NetworkProbe probe;
    final HttpDnsManager manager;

    NetworkProbeCallback(HttpDnsManager manager, String str, NetworkProbe networkProbe) {
        // Always true, so the requested probe is the one kept as last used.
        this.success = true;
        this.manager = manager;
        this.domain = str;
        this.probe = networkProbe;
    }

    @Override
    public final void onProbeResult(NetworkProbe result) {
        // A stale callback must not overwrite stack state or start a request for a newer session.
        if (!TextUtils.equals(this.domain, this.manager.sessionId)) {
            DnsLogger logger = Logger.LOG;
            String str = HttpDnsManager.TAG;
            if (logger.isEnabled()) {
                logger.log(str + "currentSessionId 发生变化，忽略当前网络探测结果.");
                return;
            }
            return;
        }
        DnsLogger logger2 = Logger.LOG;
        String str2 = HttpDnsManager.TAG;
        if (logger2.isEnabled()) {
            logger2.log(str2 + "网络环境探测結束，真实网络环境：" + result.getIpStackType());
        }
        this.manager.currentIpStackType = result;
        if (this.manager.dnsCache != null) {
            DnsCacheManager.TaskExecutor executor = this.manager.dnsCache;
        }
        // Because success is fixed true, the detected result never reaches lastIpStackType.
        if (this.success) {
            this.manager.lastIpStackType = this.probe;
        } else {
            this.manager.lastIpStackType = result;
        }
        String str3 = HttpDnsManager.TAG;
        if (logger2.isEnabled()) {
            logger2.log(str3 + "网络环境探测結束，实际使用：" + this.manager.lastIpStackType.getIpStackType());
        }
        // Reached only for a matching session, after both stack fields are updated.
        this.manager.requestServer(DnsCacheManager.getInstance().getExecutor(), this.manager.sessionId);
    }
}
