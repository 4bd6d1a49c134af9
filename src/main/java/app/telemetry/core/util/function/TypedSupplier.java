package app.telemetry.core.util.function;

/**
 * Supplier returning R; its type parameter P appears in no method.
 */
public abstract interface TypedSupplier<P, R> {
  public abstract R get();
}
