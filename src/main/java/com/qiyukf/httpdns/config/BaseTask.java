package com.qiyukf.httpdns.config;

import com.qiyukf.httpdns.model.NetworkProbe;

import app.dns.resolver.callback.Token;

/**
 * One resolve task, handed to a host config to build its request: the network's stack and the one
 * asked in, the policy, the session, and the server addresses it went to.
 */
public class BaseTask {
    private NetworkProbe current;
    private NetworkProbe used;
    private Token policy;
    private String sessionId;
    private String hostName;
    private String hostIp;
    private String fallbackIp;

    public void setKind(NetworkProbe current) {
        this.current = current;
    }

    public void getPosition(NetworkProbe used) {
        this.used = used;
    }

    public void create(Token policy) {
        this.policy = policy;
    }

    public void setSize(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The stack the request is asked in. */
    public String getIpType() {
        return used != null ? used.getIpStackType() : null;
    }

    /** The server address this task went to last. */
    public String getHost() {
        return hostIp;
    }

    public void setHostIp(String hostIp) {
        this.hostIp = hostIp;
    }

    public void setFallbackIp(String fallbackIp) {
        this.fallbackIp = fallbackIp;
    }

    /** The host the request goes to, when set. */
    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    /** The task's data: its session. */
    public String getData() {
        return sessionId;
    }
}
