/*
 * Defines a session contract of nine lookups, each mapping one BaseTask-package ChatMessage2 to a
 * result and allowed to throw the BaseTask-package FocusEvent, plus a nested default
 * implementation. The nested class stores one Payload as its scope, set by constructor or setter
 * and read back by getScope, and answers every lookup with null, so callers must handle a null
 * result from each method. Its methods share no state other than that scope and need no call
 * order.
 */
package app.core.AbortableCallback.BaseTask.session;

import app.core.AbortableCallback.BaseTask.Payload;

/**
 * Unqualified return types such as FocusEvent and ChatMessage2 resolve in this session package, so
 * they can differ from the BaseTask-package types of the same simple name used for the parameter
 * and the thrown exception.
 */
public interface Session extends AttachmentType {

    BaseNode handleMessage(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent;

    AppContextHolder resolveContext(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent;

    FocusEvent requestFocus(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent;

    BaseTask createTask(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent;

    /**
     * This fully qualified return type names a type of the session package, not the nested
     * AbortableCallback class declared below.
     */
    app.core.AbortableCallback.BaseTask.session.AbortableCallback getCallback(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent;

    ChatRoom findRoom(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent;

    AvatarCache loadAvatar(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent;

    ChatMessage2 copyMessage(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent;

    Call startCall(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent;

    public static class AbortableCallback implements Session {

    /**
     * Stays null when the no-argument constructor is used and setScope has not yet been called.
     */
    protected Payload SCOPE_ALL;

    /**
     * setScope and getScope override members inherited through AttachmentType, since Session
     * itself declares neither.
     */
    @Override
    public void setScope(Payload payload) { this.SCOPE_ALL = payload; }

    @Override
    public Payload getScope() { return this.SCOPE_ALL; }

    public AbortableCallback() {}

    public AbortableCallback(Payload payload) { this.SCOPE_ALL = payload; }

    @Override
    public BaseNode handleMessage(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent {
        // Each Session method here returns null without reading its argument, so the argument may
        // be null and no FocusEvent is ever thrown.
        return null;
    }

    @Override
    public AppContextHolder resolveContext(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent {
        return null;
    }

    @Override
    public FocusEvent requestFocus(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent {
        return null;
    }

    @Override
    public BaseTask createTask(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent {
        return null;
    }

    @Override
    public app.core.AbortableCallback.BaseTask.session.AbortableCallback getCallback(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent {
        return null;
    }

    @Override
    public ChatRoom findRoom(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent {
        return null;
    }

    @Override
    public AvatarCache loadAvatar(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent {
        return null;
    }

    @Override
    public ChatMessage2 copyMessage(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent {
        return null;
    }

    @Override
    public Call startCall(app.core.AbortableCallback.BaseTask.ChatMessage2 chatmessage) throws app.core.AbortableCallback.BaseTask.FocusEvent {
        return null;
    }
}

}
