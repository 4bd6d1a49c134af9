package com.qiyukf.httpdns.net.request.model;

import com.qiyukf.httpdns.net.http.request.HttpRequest;

/**
 * The resolve parameters a host config creates for one task (HttpDnsService.createRequest): the
 * server list request ("/s") to the given host, with the network type, time and the task's data.
 */
public class Request extends HttpRequest {
    public Request(String networkType, String time, String hostName, String data) {
        super(hostName, "/s?net=" + networkType + "&time=" + time + "&sid=" + (data != null ? data : ""));
    }
}
