package app.im.session.AppLog;

/**
 * The push trace log under this package's name.
 */
public final class DebugLog extends app.log.DebugLog {

    private DebugLog() {
    }
}
