/*
 * Marks the calls it covers as looper-handled and ties them to the scoped avatar cache. When a
 * call is aborted, it passes the abort on only if that cache has a handler for the call. When a
 * result is built, it creates the response from that cache and, if the IM SDK is enabled or the
 * call is a priority call, also sends the call and body to the IPC dispatcher.
 */
package app.cache.task;

import app.im.session.ImSdkState;
import app.cache.CollectionUtils.AbstractRecord;
import app.core.call.CallInfo;
import app.rpc.transaction.Call;
import app.rpc.transaction.Message;

public final class AttachmentType extends AckRequest {

    public AttachmentType(CallInfo call) {
        // Passes the scoped cache (forScope(true)) so that lookups and the priority check in
        // result go through ScopedAvatarCache.
        super(AvatarCache.forScope(true), call, null);
    }

    @Override
    protected final void aborted(Call call, Message.Body message, int tag) {
        BaseTask handler = getPosition.methodCall(call);
        // Calls with no registered handler are dropped silently rather than passed to the
        // superclass abort.
        if (handler == null) {
            return;
        }
        super.aborted(call, message, tag);
    }

    @Override
    protected final boolean looper() {
        return true;
    }

    @Override
    protected final AbstractRecord result(Call call, Message.Body callType) {
        // May be null when no response class is registered for the call, and null is returned
        // unchanged.
        AbstractRecord response = getPosition.result(call);

        // The cast throws ClassCastException unless getPosition holds a ScopedAvatarCache; the
        // check only runs when the SDK is disabled, because || short-circuits.
        if (ImSdkState.isEnabled() || ((ScopedAvatarCache) getPosition).isPriority(call)) {
            AbstractRecord.Holder positioningRequest = new AbstractRecord.Holder();
            positioningRequest.SCOPE_ALL = call;
            positioningRequest.NO_TAG = callType;

            // The extra position is attached only when the holder accepts this call and body; the
            // holder is dispatched either way.
            if (com.qiyukf.nimlib.ipc.support.Holder.aborted(call, callType)) {
                positioningRequest.getPosition = com.qiyukf.nimlib.ipc.support.Holder.methodCall().SCOPE_ALL(call);
            }
            com.qiyukf.nimlib.ipc.IpcDispatcher.methodCall(positioningRequest);
        }

        return response;
    }
}
