/*
 * Queries the server cache with the flag false, passing the task's ip type rather than its host.
 * It stores the pick as the task's fallback ip instead of its host ip. Addresses take a random
 * cached ip with the flag false, plus port 80 when reporting or 443 otherwise. Client and request
 * building use the base defaults.
 */
package com.qiyukf.httpdns.config;

import app.dns.cache.DnsCacheManager;
import com.qiyukf.httpdns.client.Client;
import com.qiyukf.httpdns.net.request.model.Request;

public final class FallbackHostConfig extends BaseHostConfig {

    @Override
    protected String getHost() {
        return "resolver.service.example";
    }

    @Override
    protected String resolveHost(BaseTask task) {
        String fallbackIp = DnsCacheManager.ServerCacheManager.getInstance().getServerIpExcluding(false, task.getIpType());
        // The task keeps the chosen fallback ip alongside any host ip it holds.
        task.setFallbackIp(fallbackIp);
        return fallbackIp;
    }

    @Override
    protected void preload(boolean report) {
        if (report) {
            HttpDnsManager.getInstance().onHttpHijacking(true);
        }
    }

    @Override
    protected String getAddress(boolean report) {
        String ip = DnsCacheManager.ServerCacheManager.getInstance().getRandomIp(false);
        return report ? ip + ":80" : ip + ":443";
    }

    @Override
    public Client createClient(HostListParcel parcel) throws Exception {
        return createDefaultClient(parcel);
    }

    @Override
    public Request createRequest(BaseTask task) {
        return createDefaultRequest(task);
    }

}
