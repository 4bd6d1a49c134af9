package com.qiyukf.httpdns.model;

import java.util.List;

/** Hosts asked for while the network was down, kept to be resolved once it is back. */
public final class HelloRequest {
    private final List<String> hosts;

    public HelloRequest(List<String> hosts) {
        this.hosts = hosts;
    }

    public List<String> getHosts() {
        return hosts;
    }
}
