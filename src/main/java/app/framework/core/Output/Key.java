package app.framework.core.Output;

/**
 * The keys callbacks are looked up by: an output key, or an input key for conversions.
 */
public final class Key {

    private Key() {
    }

    public interface Output {
    }

    public interface Input {
    }
}
