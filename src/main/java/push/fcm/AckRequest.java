/*
 * Turns Google Play services availability into a cached three-level score that FirebaseChecker
 * compares against 2. getScope queries GoogleApiAvailability only while the static field is
 * negative and stores the result, so later calls return it directly. With no application context
 * yet, it returns -1 uncached, letting a later call retry.
 */
package push.fcm;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import app.im.session.AppContextHolder;
import app.im.session.AppLog.DebugLog;

public final class AckRequest {
    // 2: usable, 1: disabled or invalid, 0: unavailable; -1 until checked
    private static int SCOPE_ALL = -1;

    public static int getScope() {
        if (SCOPE_ALL >= 0) {
            return SCOPE_ALL;
        }
        Context ctx = AppContextHolder.getContext();
        if (ctx == null) {
            return SCOPE_ALL;
        }
        try {
            GoogleApiAvailability apiAvailability =  GoogleApiAvailability.getInstance();
            int result =  apiAvailability.isGooglePlayServicesAvailable(ctx);
            // Updating and update-required count as usable (2), disabled or invalid give 1, and
            // any other status gives 0.
            if (result == ConnectionResult.SUCCESS) {
                SCOPE_ALL = 2;
            } else if (result == ConnectionResult.SERVICE_DISABLED) {
                SCOPE_ALL = 1;
            } else if (result == ConnectionResult.SERVICE_INVALID) {
                SCOPE_ALL = 1;
            } else if (result == ConnectionResult.SERVICE_UPDATING) {
                SCOPE_ALL = 2;
            } else if (result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                SCOPE_ALL = 2;
            } else {
                SCOPE_ALL = 0;
            }
        } catch (Throwable t) {
            // A thrown query is cached as unavailable like a normal result, so it is not retried.
            SCOPE_ALL = 0;
            "check Google Play Service exception = ".concat(String.valueOf(t));
            DebugLog.log();
        }
        new StringBuilder("check Google Play Service status = ").append(SCOPE_ALL);
        DebugLog.log();
        return SCOPE_ALL;
    }
}
