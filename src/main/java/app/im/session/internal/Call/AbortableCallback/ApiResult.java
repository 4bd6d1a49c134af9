/*
 * Single-method callback that receives a Session through SCOPE_ALL.
 */
package app.im.session.internal.Call.AbortableCallback;

public interface ApiResult {

    void SCOPE_ALL(Session session);

}
