package app.framework.core.Output;

/**
 * A query over the cache: its entries and its context.
 */
public final class Query {

    private Query() {
    }

    public interface Entry<T> {
    }

    public interface Context {
    }
}
