/*
 * Owns one Call, created together with each holder.
 */
package app.dns.cache.lookup.cache;

public final class CallHolder {

    private Call call = new Call();
}
