package app.dns.core;

import app.dns.resolver.callback.Token;

/** Whether IP requests are allowed, and when the server was last asked. */
public final class DnsSettings implements Token {
    private static final DnsSettings instance = new DnsSettings();
    private final Policy policy = new Policy();
    private long lastServerRequest;

    public static final class Policy {
        boolean ipAllowed = true;

        public boolean canRequestIp() {
            return ipAllowed;
        }
    }

    public static DnsSettings SCOPE_ALL() {
        return instance;
    }

    /** The policy a server request in IP mode runs under. */
    public Token canRequestIp() {
        return this;
    }

    public Policy getLength() {
        return policy;
    }

    public void onServerRequested() {
        lastServerRequest = System.currentTimeMillis();
    }

    public long getLastServerRequest() {
        return lastServerRequest;
    }
}
