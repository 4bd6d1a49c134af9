package app.NameToken.AbortableCallback.internal.dispatch.NameToken;

/**
 * A node with one part.
 */
public final class Context2 extends Expression {

    public final Expression primary;

    public Context2(Expression primary) {
        this.primary = primary;
    }

    @Override
    public boolean accept(BaseCallback callback) {
        return callback.visitContext2(this);
    }
}
