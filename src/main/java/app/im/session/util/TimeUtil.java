package app.im.session.util;

/**
 * The clock messages are timed by.
 */
public final class TimeUtil {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Milliseconds as whole seconds, rounded down. */
    public static long toSeconds(long millis) {
        return millis / 1000;
    }
}
