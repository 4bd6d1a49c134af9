package com.qiyukf.httpdns.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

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

    public HostListParcel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in HostListParcel(Parcel): hosts, ready,
        // weakNetwork.
        dest.writeStringList(this.hosts);
        dest.writeByte(ready ? (byte) 1 : (byte) 0);
        dest.writeByte(weakNetwork ? (byte) 1 : (byte) 0);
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
     * Reads fields in the same order writeToParcel writes them; a null hosts list round-trips as
     * null.
     */
    protected HostListParcel(Parcel in) {
        this.hosts = in.createStringArrayList();
        this.ready = in.readByte() != 0;
        this.weakNetwork = in.readByte() != 0;
    }
}
