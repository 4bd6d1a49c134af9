/*
 * A single shared AvatarCache subclass, reached through Holder.SCOPE_ALL, that maps five message
 * classes to their handlers and filters packets against a fixed key set. initTypes supplies the
 * registrations, while isAllowed consults keys filled in by the private constructor.
 */
package app.core.im.cache.task;

import android.util.SparseArray;

import app.core.im.cache.AbstractRecord;
import app.core.im.cache.ControlRecords;
import app.core.im.protocol.MessageHandlers;
import app.core.im.protocol.MessageTypes.ApiResult;
import app.core.im.protocol.MessageTypes.Call;
import app.core.im.protocol.MessageTypes.Notice;
import app.core.im.protocol.MessageTypes.Session;
import app.core.im.protocol.Packets;

final class ChatMessage2 extends AvatarCache {
    private SparseArray<Class<? extends AbstractRecord>> allowedKeys = new SparseArray<>();

    public static final class Holder {
        /**
         * Created when Holder is first initialised; the private constructor keeps this the only
         * instance the shown code makes.
         */
        static ChatMessage2 SCOPE_ALL = new ChatMessage2();
    }

    @Override
    protected final void initTypes() {
        register(Call.class, new MessageHandlers.CallHandler(true));
        register(ControlRecords.AbortableCallback.class, new MessageHandlers.AbortHandler());
        register(ApiResult.class, new MessageHandlers.ApiResultHandler(true));
        register(Notice.class, new MessageHandlers.NoticeHandler());
        register(Session.class, new MessageHandlers.SessionHandler(true));
    }

    final boolean isAllowed(Packets.Packet packet) {
        // A packet for which getLength returns false passes without any lookup; otherwise
        // keyOf(packet) must match an entry in allowedKeys.
        return !getLength(packet) || this.allowedKeys.get(keyOf(packet)) != null;
    }

    private ChatMessage2() {
        // keys that always pass isAllowed
        this.allowedKeys.append(262145, ApiResult.class);
        this.allowedKeys.append(262146, ApiResult.class);
    }
}
