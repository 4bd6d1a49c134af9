/*
 * Resolves via getServerIpExcluding(true, host), saving the ip on the task. It builds addresses
 * from a random cached ip with the flag true, with port 80 when reporting or 443 otherwise. Client
 * and request creation use the base defaults.
 */
package com.qiyukf.httpdns.config;

import app.dns.cache.DnsCacheManager;
import com.qiyukf.httpdns.client.Client;
import com.qiyukf.httpdns.net.request.model.Request;

public final class SecondaryHostConfig extends BaseHostConfig {

    @Override
    protected String getHost() {
        return "resolver.service.example";
    }

    @Override
    protected String resolveHost(BaseTask task) {
        String ip = DnsCacheManager.ServerCacheManager.getInstance().getServerIpExcluding(true, task.getHost());
        // Saved so the task holds the most recently resolved ip.
        task.setHostIp(ip);
        return ip;
    }

    @Override
    protected void preload(boolean report) {
        // A false report skips the hijacking callback entirely.
        if (report) {
            HttpDnsManager.getInstance().onHttpHijacking(true);
        }
    }

    @Override
    protected String getAddress(boolean report) {
        String ip = DnsCacheManager.ServerCacheManager.getInstance().getRandomIp(true);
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
