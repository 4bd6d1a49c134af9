/*
 * Resolves through cached server ips. resolveHost picks one with getServerIpExcluding(true, host)
 * and saves it on the task. getAddress takes a random cached ip with the flag true and appends a
 * port chosen by report. Client and request creation use the base defaults.
 */
package com.qiyukf.httpdns.config;

import app.dns.cache.DnsCacheManager;
import com.qiyukf.httpdns.client.Client;
import com.qiyukf.httpdns.net.request.model.Request;

public final class DefaultHostConfig extends BaseHostConfig {

    @Override
    protected String getHost() {
        return "resolver.service.example";
    }

    @Override
    protected String resolveHost(BaseTask task) {
        String ip = DnsCacheManager.ServerCacheManager.getInstance().getServerIpExcluding(true, task.getHost());
        // 保存最新一次解析的 ip
        task.setHostIp(ip);
        return ip;
    }

    @Override
    protected void preload(boolean report) {
        // Only a true report triggers onHttpHijacking; false does nothing.
        if (report) {
            HttpDnsManager.getInstance().onHttpHijacking(true);
        }
    }

    @Override
    protected String getAddress(boolean report) {
        String ip = DnsCacheManager.ServerCacheManager.getInstance().getRandomIp(true);
        // Port 80 when reporting, otherwise 443, so an ip x becomes x:80 or x:443.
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
