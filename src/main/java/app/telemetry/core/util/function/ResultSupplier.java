/*
 * Supplier interface returning a value of type R on each call.
 */
package app.telemetry.core.util.function;

public abstract interface ResultSupplier<R> {
  public abstract R get();
}
