package com.dalvilia.chate.ads;

import android.content.Context;

import com.dalvilia.chate.utils.Utils;

/**
 * The app's network connection state: set up at start, connected once the network is there.
 */
public class ConnectionHelper {
    public static final ConnectionHelper INSTANCE = new ConnectionHelper();
    private Context context;
    private boolean connected;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Connects when the network is up; true when connected. */
    public boolean connect() {
        connected = context != null && Utils.isHasNet(context);
        return connected;
    }
}
