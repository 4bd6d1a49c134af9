package app.im.session.util;

/**
 * The clock messages are timed by, and lengths in seconds.
 */
public final class TimeUtil {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** A length in milliseconds as whole seconds, rounded (2500 ms is 3 s). */
    public static long getSecondsByMilliseconds(long milliseconds) {
        return Math.round(milliseconds / 1000.0);
    }

    /** Milliseconds as whole seconds, rounded down. */
    public static long toSeconds(long millis) {
        return millis / 1000;
    }
}
