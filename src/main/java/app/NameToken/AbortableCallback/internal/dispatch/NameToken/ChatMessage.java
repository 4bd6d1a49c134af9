package app.NameToken.AbortableCallback.internal.dispatch.NameToken;

/**
 * A node with one part.
 */
public final class ChatMessage extends Expression {

    public final Expression primary;

    public ChatMessage(Expression primary) {
        this.primary = primary;
    }

    @Override
    public boolean accept(BaseCallback callback) {
        return callback.visitChatMessage(this);
    }
}
