package app.rpc.core.callback;

/**
 * Receives the outcome of one service call: a result (code 200), a failure code, or an exception.
 * It is the services' request callback under the name the transactions use.
 */
public interface AudioConfig<T> extends app.media.upload.file.AudioConfig<T> {
}
