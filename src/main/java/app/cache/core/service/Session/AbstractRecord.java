package app.cache.core.service.Session;

import app.im.session.model.Records;

/**
 * A decoded service response, answered by its handler.
 */
public abstract class AbstractRecord extends Records.AbstractRecord {

    public final boolean isValid() {
        return isOk();
    }
}
