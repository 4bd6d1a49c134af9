package app.im.message.search.callback;

import app.im.message.cache.avatar.AvatarCache;

/**
 * The conversation a found message is in: its kind and its id.
 */
public final class AbortableCallback {
    public final AvatarCache type;
    public final String id;

    private AbortableCallback(AvatarCache type, String id) {
        this.type = type;
        this.id = id;
    }

    public static AbortableCallback channel(AvatarCache type, String id) {
        return new AbortableCallback(type, id);
    }
}
