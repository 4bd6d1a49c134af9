/*
 * Declares a hook that delivers a boolean outcome to a result callback.
 */
package app.media.upload.file.callback;

import app.media.upload.file.ResultCallback;
import app.rpc.transaction.Retain;

@Retain
public interface CallbackInvoker {
    void invoke(ResultCallback<Boolean> callback, boolean success);
}
