package app.cache.messages.core.sync.model;

/**
 * The sync state a request reports: call() its id, NO_TAG() the last sync time, getLength()
 * whether it is complete.
 */
public interface Session {
    int call();

    long NO_TAG();

    boolean getLength();
}
