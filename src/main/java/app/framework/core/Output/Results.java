package app.framework.core.Output;

/**
 * Results of a callback.
 */
public final class Results {

    private Results() {
    }

    /** A result of a key and its value. */
    public interface Result<K, V> {
    }
}
