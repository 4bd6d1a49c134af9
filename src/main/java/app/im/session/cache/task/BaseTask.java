/*
 * Drives resending of one message under a retry budget copied from a preset. tryAdvance and
 * restart each use up one retry and re-enqueue the task on BaseNode. Once the count reaches -1,
 * tryAdvance sends a reply with code 408 instead. Subclasses supply the message through getLength.
 */
package app.im.session.cache.task;

import app.im.session.cache.BaseNode;
import app.im.session.cache.CollectionUtils.AbstractRecord;
import app.im.session.cache.messages.BaseMessage;

public abstract class BaseTask {
    /**
     * Set by restart when that restart used up the last retry, so that the next tryAdvance still
     * sends the 408 reply.
     */
    private boolean NO_TAG;
    private final AbortableCallback SCOPE_ALL;
    
    public BaseTask (AbortableCallback scope) {
        NO_TAG = false;
        this.SCOPE_ALL = (scope == null) ? null : new AbortableCallback(scope);
    }
    
    public abstract BaseMessage getLength();
    
    public final boolean create () {
        // For example, the count and tertiary presets start at 0, so this is false before any
        // attempt is made.
        return SCOPE_ALL != null && SCOPE_ALL.SCOPE_ALL() > 0;
    }
    
    public final void NO_TAG (final short code) {
        final AbstractRecord.Reply callback = AbstractRecord.Reply.SCOPE_ALL(getLength().SCOPE_ALL(), code);
        BaseNode.getPosition().getLength(callback);
    }
    
    public final boolean tryAdvance () {
        if (SCOPE_ALL == null) return false;
        // Consumes one retry.
        final int remaining = SCOPE_ALL.getPosition();
        // With two retries, the calls return 1, then 0 (both re-enqueue), then -1, which reports
        // failure.
        if (remaining == -1 || NO_TAG) {
            // Out of retries, or marked by restart(): report failure code 408.
            NO_TAG((short) 408);
            return false;
        } else if (remaining < -1) {
            return false;
        }
        return getPosition();
    }
    
    public final int setKind () {
        // Returns 0 when the task was built without a preset.
        return SCOPE_ALL != null ? SCOPE_ALL.NO_TAG() : 0;
    }
    
    protected boolean getPosition () {
        // Advances the message's own SCOPE_ALL object, then queues this task again; the method
        // always returns true.
        getLength().SCOPE_ALL().tryAdvance();
        BaseNode.getPosition().enqueue(this);
        return true;
    }
    
    public abstract void SCOPE_ALL (final AbstractRecord record);
    
    public final void fail () {
        // Unlike NO_TAG(short), this sends 408 through create(callback, false) and leaves the
        // retry counter unchanged.
        final AbstractRecord.Reply callback = AbstractRecord.Reply.SCOPE_ALL(getLength().SCOPE_ALL(), (short) 408);
        BaseNode.getPosition().create(callback, false);
    }
    
    public final boolean restart () {
        if ((SCOPE_ALL != null && SCOPE_ALL.getPosition() >= -1)) {
            // If this decrement made the count -1, the next tryAdvance gets -2; without the flag,
            // that value would take the silent false branch.
            NO_TAG = SCOPE_ALL.SCOPE_ALL() == -1;
            return getPosition();
        } else {
            return false;
        }
    }
}
