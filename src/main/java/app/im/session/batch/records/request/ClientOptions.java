/*
 * Builds a keyed BaseTask describing a Message2 and an optional call or collaboration context,
 * then hands it out wrapped in a Call. All fields are filled once in the constructor, and
 * getLength wraps that same task on every call.
 */
package app.im.session.batch.records.request;

import android.text.TextUtils;

import app.im.session.protocol.marshal.records.Call;
import app.im.session.protocol.marshal.session.BaseTask;
import app.cache.messages.batch.records.AbortableCallback;
import com.qiyukf.nimlib.sdk.msg.model.Message2;
import app.im.session.msg.protocol.constant.SessionType;

public final class ClientOptions extends AbortableCallback {

    private BaseTask task;
    private Message2 message;

    public final Message2 getMessage() {
        return message;
    }

    /**
     * message must not be null because it is read right away. Only P2P and Team sessions set key
     * 1, to 7 and 8; any other session type leaves key 1 out.
     */
    public ClientOptions(Message2 message, String callId, String edgeNodeId, String collaborationId, boolean isRead, String selfName, String counterpart) {
        this.message = message;
        this.task = new BaseTask();
        task.create(0, message.getTime());

        if (message.getParent() == SessionType.P2P) {
            task.getLength(1, 7);
        } else if (message.getParent() == SessionType.Team) {
            task.getLength(1, 8);
        }
        task.setKind(2, message.getSessionId());
        // An empty or null callId falls back to the message subject, so key 3 is always set.
        if (!TextUtils.isEmpty(callId)) {
            task.setKind(3, callId);
        } else {
            task.setKind(3, message.getSubject());
        }

        // Only null triggers the fallback to message content, so an empty selfName is sent as
        // empty.
        task.setKind(4, selfName == null ? message.getContent() : selfName);
        if (!TextUtils.isEmpty(counterpart)) {
            task.setKind(5, counterpart);
        }
        task.create(11, message.getServerTime());
        task.setKind(10, message.getSessionKey());
        if (!TextUtils.isEmpty(edgeNodeId)) {
            task.setKind(8, edgeNodeId);
        }
        if (!TextUtils.isEmpty(collaborationId)) {
            task.setKind(9, collaborationId);
        }
        // The boolean is sent as an int: true gives 1, false gives 0.
        task.getLength(109, isRead ? 1 : 0);
        task.setKind(21, message.getEnv());
    }

    @Override
    public final byte create() {
        return 7;
    }

    @Override
    public final byte setKind() {
        return 13;
    }

    @Override
    public final Call getLength() {
        Call invocation = new Call();
        invocation.create(task);
        return invocation;
    }
}
