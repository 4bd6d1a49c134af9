package app.im.session.store;

import app.im.internal.AppContextHolder;
import app.im.session.model.Context2.type.Side;

/**
 * Read markers kept on the device: the time up to which a conversation was read.
 */
public final class Context2 {

    public static long getTimestamp(String id, Side side) {
        return AppContextHolder.getContext().getSharedPreferences("nim_read_markers", 0).getLong(side + "/" + id, 0L);
    }
}
