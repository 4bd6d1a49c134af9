package app.NameToken.AbortableCallback.internal.dispatch.NameToken;

/**
 * A node with two parts.
 */
public final class AckRequest extends Expression {

    public final Expression primary;
    public final Expression secondary;

    public AckRequest(Expression primary, Expression secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public boolean accept(BaseCallback callback) {
        return callback.visitAckRequest(this);
    }
}
