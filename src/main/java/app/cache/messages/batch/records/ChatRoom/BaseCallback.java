/*
 * Packs an update time, a server time and an id into one Output record. It is a fixed-shape
 * message where getLength wraps that single Output in a Response, while create and setKind return
 * constant codes.
 */
package app.cache.messages.batch.records.ChatRoom;

import app.cache.messages.batch.records.AbortableCallback;
import app.cache.messages.im.session.messages.Output;
import app.cache.messages.im.session.records.Response;

public final class BaseCallback extends AbortableCallback {
    private long updateTime;
    private long serverTime;
    private String id;

    public BaseCallback(long updateTime, long serverTime, String id) {
        this.updateTime = updateTime;
        this.serverTime = serverTime;
        this.id = id;
    }

    @Override
    public final byte create() {
        // Same create code as ChatRoom; the subclasses here differ only in setKind (10 here, 7 in
        // ChatRoom, 14 in ClientOptions).
        return 23;
    }

    @Override
    public final byte setKind() {
        return 10;
    }

    @Override
    public final Response getLength() {
        Response response = new Response();
        Output output = new Output();
        // The longs go through create and the String id through setKind, keyed 1, 6 and 4 in that
        // written order.
        output.create(1, updateTime);
        output.create(6, serverTime);
        output.setKind(4, id);
        response.create(output);
        return response;
    }
}
