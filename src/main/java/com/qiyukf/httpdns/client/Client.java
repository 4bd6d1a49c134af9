package com.qiyukf.httpdns.client;

/**
 * The client a host config creates for a list of hosts (HttpDnsService.createClient).
 */
public class Client {
}
