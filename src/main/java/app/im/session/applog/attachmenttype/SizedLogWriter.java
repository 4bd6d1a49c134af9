package app.im.session.applog.attachmenttype;

/**
 * A writer started with the caller's expiry and size limits.
 */
public class SizedLogWriter extends LogWriter {
}
