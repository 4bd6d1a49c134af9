/*
 * Abstract node in a chain of handlers that share one session. Each node holds two volatile links,
 * getPosition and NO_TAG, and two flags fixed at construction. findWithLength walks the
 * getPosition links to the first node flagged getLength, and findCreated walks the NO_TAG links to
 * the first node flagged create. getLengthTask and getCreatedTask cast that node's handler to
 * InboundHandler or OutboundHandler.
 */
package app.im.session.internal.Call.AbortableCallback;

import app.im.session.internal.Call.handler.Handler;
import app.im.session.internal.Call.handler.InboundHandler;
import app.im.session.internal.Call.handler.OutboundHandler;

public abstract class AckRequest {

    protected Session SCOPE_ALL;
    /**
     * Volatile, so a thread walking the chain sees link updates made on another thread.
     */
    volatile AckRequest getPosition;
    volatile AckRequest NO_TAG;

    private boolean getLength;
    private boolean create;

    public AckRequest(Session session, boolean getLength, boolean create) {
        SCOPE_ALL = session;
        this.getLength = getLength;
        this.create = create;
    }

    /**
     * Returns null when no node flagged create is found; throws ClassCastException if the found
     * node's task is not an OutboundHandler.
     */
    public final OutboundHandler getCreatedTask() {
        AckRequest created = findCreated();
        if (created == null) {
            return null;
        } else {
            return (OutboundHandler) created.getTask();
        }
    }

    // Follows the getPosition links to the first entry flagged with getLength.
    public final AckRequest findWithLength() {
        // The search starts at the neighbour, so this node itself is never returned even if
        // flagged.
        AckRequest base = this.getPosition;
        while (base != null) {
            if (base.getLength) {
                return base;
            }
            base = base.getPosition;
        }
        return null;
    }

    public final AckRequest getNext() {
        return this.getPosition;
    }

    public final Connection getScope() {
        return this.SCOPE_ALL.SCOPE_ALL();
    }

    public InboundHandler getLengthTask() {
        // Mirrors getCreatedTask: null when none is found, and the cast fails if the task is not
        // an InboundHandler.
        AckRequest createdTask = findWithLength();
        if (createdTask == null) {
            return null;
        } else {
            return (InboundHandler) createdTask.getTask();
        }
    }

    // Follows the NO_TAG links to the first entry flagged with create.
    public final AckRequest findCreated() {
        AckRequest base = this.NO_TAG;
        while (base != null) {
            if (base.create) {
                return base;
            }
            base = base.NO_TAG;
        }
        return null;
    }

    public abstract Handler getTask();
}
