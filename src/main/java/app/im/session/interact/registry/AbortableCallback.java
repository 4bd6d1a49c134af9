/*
 * An AckRequest type for the registry that reports whether it can be aborted, plus a tag and a
 * name.
 */
package app.im.session.interact.registry;

public interface AbortableCallback extends AckRequest {
    boolean isAbortable();
    String getTag();
    String getName();
}
