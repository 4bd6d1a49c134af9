package app.im.session.cache;

import java.util.ArrayList;
import java.util.List;

import app.im.session.model.ChatRoomConfig;

/**
 * The chat room entries the client holds.
 */
public final class ListCache {
    private static final List<ChatRoomConfig> items = new ArrayList<>();

    public static synchronized void removeItems(List<ChatRoomConfig> list) {
        items.removeAll(list);
    }
}
