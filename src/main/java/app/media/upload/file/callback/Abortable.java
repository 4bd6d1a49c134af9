/*
 * Declares cancellation of a pending operation and a check for it.
 */
package app.media.upload.file.callback;

import app.media.upload.file.PendingResult;

public interface Abortable {
    PendingResult<Void> abort(boolean abort);

    boolean isAborted();
}
