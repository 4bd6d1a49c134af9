/*
 * Single-method callback that receives one value of type P.
 */
package app.telemetry.core.util.function;

public interface Call<P> {
    void accept(P logFile);
}
