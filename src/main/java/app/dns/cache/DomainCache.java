package app.dns.cache;

import android.os.SystemClock;

import com.qiyukf.httpdns.h.a;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolve results by domain. An entry whose result has a ttl (seconds) above 0 expires that long
 * after it was put; a ttl of 0 or less keeps it until it is replaced or invalidated.
 */
public final class DomainCache {

    private static final DomainCache INSTANCE = new DomainCache();

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    private DomainCache() {
    }

    public static DomainCache getInstance() {
        return INSTANCE;
    }

    public static DomainCache SCOPE_ALL() {
        return INSTANCE;
    }

    /** Keeps a resolver result for its domain. */
    public void getPosition(com.qiyukf.httpdns.config.HostListParcel result) {
        put(result.getDomain(), new a(result.getDomain(), result.getHosts(), result.getIpv6s(),
                result.getStack() != null ? result.getStack().getIpStackType() : null, result.getTtl()));
    }

    /**
     * Null for an unknown or expired domain; an expired entry is dropped.
     */
    public static a get(String domain) {
        if (domain == null) {
            return null;
        }
        Entry entry = INSTANCE.entries.get(domain);
        if (entry == null) {
            return null;
        }
        if (entry.expiresAt > 0 && SystemClock.elapsedRealtime() >= entry.expiresAt) {
            INSTANCE.entries.remove(domain, entry);
            return null;
        }
        return entry.result;
    }

    public void put(String domain, a result) {
        if (domain == null || result == null) {
            return;
        }
        int ttl = result.篙窧栃蓟资();
        long expiresAt = ttl > 0 ? SystemClock.elapsedRealtime() + ttl * 1000L : 0;
        entries.put(domain, new Entry(result, expiresAt));
    }

    public void invalidate(String domain) {
        if (domain != null) {
            entries.remove(domain);
        }
    }

    private static final class Entry {
        final a result;
        final long expiresAt;

        Entry(a result, long expiresAt) {
            this.result = result;
            this.expiresAt = expiresAt;
        }
    }
}
