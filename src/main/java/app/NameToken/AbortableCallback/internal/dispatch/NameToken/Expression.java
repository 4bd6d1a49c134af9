package app.NameToken.AbortableCallback.internal.dispatch.NameToken;

/**
 * A node of the condition tree a BaseCallback walks: it hands itself to the callback's method for
 * its kind, which answers true or false.
 */
public abstract class Expression {

    public abstract boolean accept(BaseCallback callback);
}
