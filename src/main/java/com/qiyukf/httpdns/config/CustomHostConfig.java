/*
 * Resolves against a configurable host: the constructor reads the cached DNS options once and
 * keeps their custom host when it is non-empty, otherwise the built-in default. Addresses are that
 * host unchanged with no port, and no per-task ip is resolved. Preload and invalidate hand off to
 * the shared HttpDnsManager.
 */
package com.qiyukf.httpdns.config;

import android.text.TextUtils;

import app.dns.cache.DnsCacheManager;
import app.httpdns.dns.options.DnsOptions;
import com.qiyukf.httpdns.client.Client;
import com.qiyukf.httpdns.net.request.model.Request;
import com.qiyukf.httpdns.util.NetworkState;

public final class CustomHostConfig extends BaseHostConfig {

    private static final String TAG = HostListParcel.class.getSimpleName();

    /**
     * Default target, replaced only in the constructor, so options changed later do not reach an
     * existing instance.
     */
    private String host = "resolver.service.example";

    public CustomHostConfig() {
        DnsOptions options = DnsCacheManager.getInstance().getOptions();
        if (options != null && !TextUtils.isEmpty(options.getCustomHttpDnsHost())) {
            host = options.getCustomHttpDnsHost();
        }
    }

    @Override
    protected String getHost() {
        return host;
    }

    @Override
    protected String resolveHost(BaseTask task) {
        // Returns null and records nothing on the task.
        return null;
    }

    @Override
    protected void preload(boolean report) {
        // Passes report through whether it is true or false.
        HttpDnsManager.getInstance().onHttpHijacking(report);
    }

    @Override
    protected void invalidate() {
        HttpDnsManager.getInstance().fallbackToIp();
    }

    @Override
    protected String getAddress(boolean report) {
        return host;
    }

    @Override
    public Client createClient(HostListParcel parcel) throws Exception {
        return createDefaultClient(parcel);
    }

    @Override
    public Request createRequest(BaseTask task) {
        // An empty time string is sent along with the network type, host name and task data.
        String time = "";
        return new Request(
                NetworkState.getNetworkType(),
                time,
                task.getHostName(),
                task.getData()
        );
    }

}
