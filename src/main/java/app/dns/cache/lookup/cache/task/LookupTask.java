/*
 * Stateless type; Call places one instance first in its list.
 */
package app.dns.cache.lookup.cache.task;

public final class LookupTask {

    public LookupTask() {
    }
}
