/*
 * Single-method callback that receives a BaseTask through SCOPE_ALL.
 */
package app.im.session.internal.Call.AbortableCallback;

public interface AttachmentType {

    void SCOPE_ALL(BaseTask callback);

}
