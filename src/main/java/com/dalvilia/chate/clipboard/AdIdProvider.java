package com.dalvilia.chate.clipboard;

import android.content.Context;

import com.dalvilia.chate.utils.SPUtils;

import java.util.UUID;

/**
 * The install's ad id and the app's server-set limits.
 */
public class AdIdProvider {
    private static AdIdProvider instance;

    public static synchronized AdIdProvider getInstance(Context context) {
        if (instance == null) instance = new AdIdProvider();
        return instance;
    }

    /** How long after the last screen closes the app counts as idle, in ms. */
    public long getIdleDelay() {
        return 30 * 60 * 1000L;
    }

    /** A random id made for this install on first use and kept. */
    public String getAdId() {
        String id = (String) SPUtils.get("ad_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SPUtils.put("ad_id", id);
        }
        return id;
    }

    /** Drops the cached limits, so they are read again. */
    public void refresh() {
        instance = null;
    }
}
