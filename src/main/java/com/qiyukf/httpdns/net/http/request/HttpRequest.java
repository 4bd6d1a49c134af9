package com.qiyukf.httpdns.net.http.request;

/** A request to the httpdns server: the address it goes to and its path with query. */
public class HttpRequest {
    private final String address;
    private final String path;

    public HttpRequest(String address, String path) {
        this.address = address;
        this.path = path;
    }

    public final String getAddress() {
        return address;
    }

    public final String getPath() {
        return path;
    }
}
