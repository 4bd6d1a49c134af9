package app.core.ui.config;

import android.util.Log;

/**
 * Reports which SDK version a module runs; the report is written to the log.
 */
abstract class Call {
    void send(String sdkVersion, String kind) {
        Log.i("SdkReport", getType() + "/" + kind + ": " + sdkVersion);
    }

    abstract String getType();
}
