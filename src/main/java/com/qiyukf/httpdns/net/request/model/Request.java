package com.qiyukf.httpdns.net.request.model;

/**
 * The resolve parameters a host config creates for one task (HttpDnsService.createRequest).
 */
public class Request {
}
