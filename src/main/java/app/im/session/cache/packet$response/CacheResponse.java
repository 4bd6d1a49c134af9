package app.im.session.cache.packet$response;

import app.im.session.core.Dispatcher$Record;

/**
 * A cache change from the server: its kind (1 set, 2 add, 3 remove) and the id it concerns.
 */
public class CacheResponse extends Dispatcher$Record {
    private int type;
    private String id;

    public CacheResponse(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public final int getType() {
        return type;
    }

    public final String getId() {
        return id;
    }
}
