package com.qiyukf.httpdns.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.qiyukf.httpdns.model.NetworkProbe;

public class HostListParcel implements Parcelable {
    public static final Creator<HostListParcel> CREATOR = new Creator<HostListParcel>() {
        @Override
        public final HostListParcel createFromParcel(Parcel in) {
            return new HostListParcel(in);
        }

        @Override
        public final HostListParcel[] newArray(int size) {
            return new HostListParcel[size];
        }
    };

    private List<String> hosts;
    /**
     * No accessor here; its value only travels through the parcel.
     */
    private boolean ready = false;
    private boolean weakNetwork = false;

    // a resolver result: the domain, its IPv4 addresses (hosts) and IPv6 ones, their ttl (s) and the stack they were asked in
    private String domain;
    private List<String> ipv6s;
    private int ttl;
    private NetworkProbe stack;

    public HostListParcel() {
    }

    /** A copy of a result, for work on another thread. */
    public HostListParcel(HostListParcel other) {
        this.hosts = other.hosts != null ? new ArrayList<>(other.hosts) : null;
        this.ready = other.ready;
        this.weakNetwork = other.weakNetwork;
        this.domain = other.domain;
        this.ipv6s = other.ipv6s;
        this.ttl = other.ttl;
        this.stack = other.stack;
    }

    /**
     * The resolver's answer as one result per domain: {"dns":[{"host","ips":[..],"ipv6":[..],"ttl","ip":bool}]},
     * "ip" telling that IP addresses were allowed for it. Null for an answer that is not JSON.
     */
    public static List<HostListParcel> getPosition(String response, String sessionId) {
        try {
            JSONArray dns = new JSONObject(response).getJSONArray("dns");
            List<HostListParcel> results = new ArrayList<>();
            for (int i = 0; i < dns.length(); i++) {
                JSONObject entry = dns.getJSONObject(i);
                HostListParcel result = new HostListParcel();
                result.domain = entry.getString("host");
                result.hosts = strings(entry.optJSONArray("ips"));
                result.ipv6s = strings(entry.optJSONArray("ipv6"));
                result.ttl = entry.optInt("ttl");
                result.weakNetwork = entry.optBoolean("ip");
                results.add(result);
            }
            return results;
        } catch (Exception e) {
            return null;
        }
    }

    private static List<String> strings(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    public final String getDomain() {
        return domain;
    }

    public final List<String> getIpv6s() {
        return ipv6s;
    }

    public final int getTtl() {
        return ttl;
    }

    public final NetworkProbe getStack() {
        return stack;
    }

    /** Stamps the stack the result was asked in. */
    public final void create(NetworkProbe stack) {
        this.stack = stack;
    }

    public final boolean getWeakNetwork() {
        return weakNetwork;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in HostListParcel(Parcel): hosts, ready,
        // weakNetwork, domain, ipv6s, ttl, stack (by name).
        dest.writeStringList(this.hosts);
        dest.writeByte(ready ? (byte) 1 : (byte) 0);
        dest.writeByte(weakNetwork ? (byte) 1 : (byte) 0);
        dest.writeString(this.domain);
        dest.writeStringList(this.ipv6s);
        dest.writeInt(this.ttl);
        dest.writeString(this.stack != null ? this.stack.name() : null);
    }

    public final List<String> getHosts() {
        return hosts;
    }

    public final boolean isWeakNetwork() {
        return weakNetwork;
    }

    public final void setHosts(List<String> hosts) {
        this.hosts = hosts;
    }

    public final HostListParcel setWeakNetwork(boolean weakNetwork) {
        this.weakNetwork = weakNetwork;
        return this;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a null hosts, ipv6s or stack
     * round-trips as null.
     */
    protected HostListParcel(Parcel in) {
        this.hosts = in.createStringArrayList();
        this.ready = in.readByte() != 0;
        this.weakNetwork = in.readByte() != 0;
        this.domain = in.readString();
        this.ipv6s = in.createStringArrayList();
        this.ttl = in.readInt();
        String stackName = in.readString();
        this.stack = stackName != null ? NetworkProbe.valueOf(stackName) : null;
    }
}
