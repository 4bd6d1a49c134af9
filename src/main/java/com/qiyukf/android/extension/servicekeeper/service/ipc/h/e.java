package com.qiyukf.android.extension.servicekeeper.service.ipc.h;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An IPC pack: one Parcelable event carried between processes.
 */
public final class e<T extends Parcelable> implements Parcelable {

    private final T data;

    public e(T data) {
        this.data = data;
    }

    /** The carried event. */
    public T 鼾觛项塘灅荩钭蘸烞愯堣() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    public static final Creator<e<?>> CREATOR = new Creator<e<?>>() {
        @Override
        public e<?> createFromParcel(Parcel source) {
            return new e<>(source.readParcelable(e.class.getClassLoader()));
        }

        @Override
        public e<?>[] newArray(int size) {
            return new e<?>[size];
        }
    };

    @Override
    public String toString() {
        return "IPCPack{" + data + "}";
    }
}
