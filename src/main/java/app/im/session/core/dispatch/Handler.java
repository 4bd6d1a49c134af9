package app.im.session.core.dispatch;

import app.im.session.core.Dispatcher$Record;

/**
 * Handles one kind of dispatched record.
 */
public abstract class Handler {

    public abstract void clear(Dispatcher$Record record);
}
