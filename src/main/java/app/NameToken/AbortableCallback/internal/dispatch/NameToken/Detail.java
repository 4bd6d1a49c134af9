package app.NameToken.AbortableCallback.internal.dispatch.NameToken;

/**
 * A leaf: the callback is asked whether it ends the walk here.
 */
public final class Detail extends Expression {

    @Override
    public boolean accept(BaseCallback callback) {
        return callback.canAbort(this);
    }
}
