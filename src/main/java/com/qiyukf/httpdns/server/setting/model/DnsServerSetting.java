package com.qiyukf.httpdns.server.setting.model;

import com.qiyukf.httpdns.network.NetworkProbe;

/**
 * The httpdns server setting stored for one network type (a row of dns_server).
 */
public class DnsServerSetting {

    private String networkType;
    private String contentJson;
    private NetworkProbe networkEnvironment;
    private NetworkProbe useEnvironment;
    private long createdAt;

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public NetworkProbe getNetworkEnvironment() {
        return networkEnvironment;
    }

    public void setNetworkEnvironment(NetworkProbe networkEnvironment) {
        this.networkEnvironment = networkEnvironment;
    }

    public NetworkProbe getUseEnvironment() {
        return useEnvironment;
    }

    public void setUseEnvironment(NetworkProbe useEnvironment) {
        this.useEnvironment = useEnvironment;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
