// Stand-in for com.orhanobut.hawk.HawkBuilder 1.x (Hawk key-value store): encryption, storage and
// log settings; build() makes Hawk ready.
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

public final class HawkBuilder {
    public enum EncryptionMethod { HIGHEST, MEDIUM, NO_ENCRYPTION }

    final Context context;
    EncryptionMethod encryptionMethod = EncryptionMethod.MEDIUM;
    SharedPreferences storage;
    LogLevel logLevel = LogLevel.NONE;

    HawkBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SharedPreferences newSharedPrefStorage(Context context) {
        return context.getSharedPreferences("Hawk2", Context.MODE_PRIVATE);
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod method) {
        encryptionMethod = method;
        return this;
    }

    public HawkBuilder setStorage(SharedPreferences storage) {
        this.storage = storage;
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel level) {
        logLevel = level;
        return this;
    }

    public void build() {
        if (storage == null) storage = newSharedPrefStorage(context);
        Hawk.builder = this;
    }
}
