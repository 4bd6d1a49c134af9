package app.dns.core.persist.local;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.httpdns.config.HostListParcel;

import app.dns.cache.DnsCacheManager;

/** Keeps resolve results on the device (the "httpdns" preferences: domain -> its addresses). */
public final class DomainStore {
    private static final DomainStore instance = new DomainStore();

    public static DomainStore SCOPE_ALL() {
        return instance;
    }

    public void getLength(HostListParcel result) {
        Context context = DnsCacheManager.getInstance().getContext();
        if (context != null && result.getDomain() != null && result.getHosts() != null) {
            context.getSharedPreferences("httpdns", Context.MODE_PRIVATE).edit()
                    .putString(result.getDomain(), TextUtils.join(",", result.getHosts())).apply();
        }
    }

    public String get(String domain) {
        Context context = DnsCacheManager.getInstance().getContext();
        return context != null ? context.getSharedPreferences("httpdns", Context.MODE_PRIVATE).getString(domain, null) : null;
    }
}
