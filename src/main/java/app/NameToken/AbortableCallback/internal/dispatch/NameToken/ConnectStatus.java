package app.NameToken.AbortableCallback.internal.dispatch.NameToken;

/**
 * A node with one part.
 */
public final class ConnectStatus extends Expression {

    public final Expression primary;

    public ConnectStatus(Expression primary) {
        this.primary = primary;
    }

    @Override
    public boolean accept(BaseCallback callback) {
        return callback.visitConnectStatus(this);
    }
}
