package com.qiyukf.httpdns.client;

import com.qiyukf.httpdns.model.HttpResponse;

/**
 * What a host config's client brought back for a list of hosts (HttpDnsService.createClient).
 */
public class Client extends HttpResponse {
    public Client(int code, String body) {
        super(code, body);
    }
}
