package app.im.session.applog.attachmenttype;

/**
 * The default writer, started with fixed limits.
 */
public class ApiResult extends LogWriter {
}
