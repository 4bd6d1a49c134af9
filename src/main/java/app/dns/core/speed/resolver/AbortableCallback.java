/*
 * Declares no methods; BaseTask keeps an instance in its callback field.
 */
package app.dns.core.speed.resolver;

public interface AbortableCallback {
}
