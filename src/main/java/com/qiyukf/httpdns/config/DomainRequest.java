package com.qiyukf.httpdns.config;

/** The hosts to resolve in one request, and whether IP addresses may be asked for. */
public final class DomainRequest extends HostListParcel {
}
