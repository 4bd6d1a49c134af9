package app.dns.resolver.strategy;

/**
 * Base of the fixed resolve strategies: each only reports its state, so there is nothing to
 * refresh.
 */
public abstract class BaseLookup implements Lookup {

    @Override
    public void refresh() {
    }
}
