/*
 * Keeps one process-wide instance, created by a nested holder class, whose init call sets up a
 * Scope, an Ack over the given context and a CallHolder; all three fields stay null until init
 * runs.
 */
package app.dns.cache.lookup;

import android.content.Context;

import app.dns.resolver.callback.Provider;
import app.dns.cache.lookup.cache.CallHolder;
import app.dns.cache.lookup.scope.Scope;

public final class AbortableCallback implements Provider {

    private Scope scope;
    private Ack ack;
    private CallHolder baseTask;

    public static AbortableCallback getInstance() {
        return PendingRequest.SCOPE_ALL;
    }

    private AbortableCallback() {

    }

    /**
     * Each call replaces all three fields with freshly built objects.
     */
    public final void init(Context context) {
        scope = new Scope();
        scope.getInstance();
        ack  = new Ack(context);
        baseTask = new CallHolder();
    }

    // Lazily initialized singleton holder.
    private static final class PendingRequest {
        private static final AbortableCallback SCOPE_ALL = new AbortableCallback();
    }
}
