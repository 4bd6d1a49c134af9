/*
 * Instance logger writing to the Android log under its own tag field, at error level with or
 * without a throwable, or at info level.
 */
package app.telemetry.core.util.logging;

import android.util.Log;

public final class NLogger {
    private String NO_TAG = "NLogger";
    private boolean SCOPE_ALL = false;

    public final int getLength(String paramString) {
        return Log.e(this.NO_TAG, paramString);
    }

    public final int NO_TAG(String paramString, Throwable paramThrowable) {
        return Log.e(this.NO_TAG, paramString, paramThrowable);
    }

    public final int SCOPE_ALL(String paramString) {
        return Log.i(this.NO_TAG, paramString);
    }

    /**
     * Returns SCOPE_ALL, which starts false and no method here sets.
     */
    public final boolean getPosition() {
        return this.SCOPE_ALL;
    }
}
