package app.logging.file.util;

/**
 * The upload classes log through the static file-logger facade under this name.
 */
public abstract class Logger extends app.logging.file.util.logging.Call {
}
