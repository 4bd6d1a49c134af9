package com.qiyukf.httpdns.util;

import app.dns.common.util.log.ScopedLogger;

/**
 * The httpdns module's shared logger.
 */
public final class Logger {

    public static final ScopedLogger SCOPE_ALL = new ScopedLogger("HttpDns");
    public static final app.dns.core.common.log.DnsLogger LOG = new app.dns.core.common.log.DnsLogger("HttpDns");

    private Logger() {
    }
}
