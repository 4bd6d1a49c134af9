// Stand-in for com.orhanobut.hawk.Hawk 1.x (Hawk key-value store): the builder entry point and
// its built state, the members the app calls.
package com.orhanobut.hawk;

import android.content.Context;

public final class Hawk {
    static HawkBuilder builder;

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    public static boolean isBuilt() {
        return builder != null;
    }
}
