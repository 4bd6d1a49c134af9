/*
 * Abstract base whose subclasses process a protocol record passed to handle.
 */
package app.core.im.cache.task;

import app.core.model.protocol.AbstractRecord;

public abstract class BaseTask {
    public abstract void handle(AbstractRecord abstractRecord);
}
