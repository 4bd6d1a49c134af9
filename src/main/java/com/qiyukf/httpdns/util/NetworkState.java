package com.qiyukf.httpdns.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.dns.cache.DnsCacheManager;

/** The device's network as httpdns sees it (connected when nothing tells otherwise). */
public final class NetworkState {
    private static NetworkInfo active() {
        Context context = DnsCacheManager.getInstance().getContext();
        ConnectivityManager manager = context != null ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }

    /** Whether a network is connected. */
    public static boolean SCOPE_ALL() {
        NetworkInfo info = active();
        return DnsCacheManager.getInstance().getContext() == null || info != null && info.isConnected();
    }

    /** A 2G mobile network: too weak to resolve over. */
    public static boolean isWeakNetwork() {
        NetworkInfo info = active();
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        int type = info.getSubtype();
        return type == TelephonyManager.NETWORK_TYPE_GPRS || type == TelephonyManager.NETWORK_TYPE_EDGE
                || type == TelephonyManager.NETWORK_TYPE_CDMA || type == TelephonyManager.NETWORK_TYPE_1xRTT;
    }

    public static String getNetworkType() {
        NetworkInfo info = active();
        return info == null ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
