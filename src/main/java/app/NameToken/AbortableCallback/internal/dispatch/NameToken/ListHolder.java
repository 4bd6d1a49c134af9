package app.NameToken.AbortableCallback.internal.dispatch.NameToken;

/**
 * A node with one part.
 */
public final class ListHolder extends Expression {

    public final Expression primary;

    public ListHolder(Expression primary) {
        this.primary = primary;
    }

    @Override
    public boolean accept(BaseCallback callback) {
        return callback.visitListHolder(this);
    }
}
