package app.NameToken.AbortableCallback.internal.dispatch.NameToken;

/**
 * A node with one part.
 */
public final class AvatarCache extends Expression {

    public final Expression primary;

    public AvatarCache(Expression primary) {
        this.primary = primary;
    }

    @Override
    public boolean accept(BaseCallback callback) {
        return callback.visitAvatarCache(this);
    }
}
