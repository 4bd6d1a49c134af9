package app.framework.dispatch.types;

/**
 * The arguments of one dispatched call.
 */
public final class Args {

    private final Object[] values;

    public Args(Object... values) {
        this.values = values;
    }

    public Object[] values() {
        return values;
    }
}
