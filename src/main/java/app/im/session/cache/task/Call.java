/*
 * A task that carries one fixed message, uses the count preset unless another is given, and
 * ignores records passed to SCOPE_ALL.
 */
package app.im.session.cache.task;

import app.im.session.cache.CollectionUtils.AbstractRecord;
import app.im.session.cache.messages.BaseMessage;

public class Call extends BaseTask {
    protected final BaseMessage callback;
    
    public Call (BaseMessage callback) {
        // The count preset has zero retries, so the first tryAdvance reaches -1 and sends the 408
        // reply.
        this(callback, AbortableCallback.count);
    }
    
    @Override
    public final BaseMessage getLength() {
        return callback;
    }
    
    public Call (BaseMessage callback, AbortableCallback scope) {
        super(scope);
        this.callback = callback;
    }
    
    @Override
    public void SCOPE_ALL(AbstractRecord record) { }
}
