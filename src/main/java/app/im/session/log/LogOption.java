package app.im.session.log;

/**
 * Whether the caller asked for its own log level.
 */
public final class LogOption {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
