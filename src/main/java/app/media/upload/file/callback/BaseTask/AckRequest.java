/*
 * Holds three two-character string constants and declares no methods.
 */
package app.media.upload.file.callback.BaseTask;

public interface AckRequest {
    String NO_TAG = "01";
    String getPosition = "03";
    String SCOPE_ALL = "00";

}
