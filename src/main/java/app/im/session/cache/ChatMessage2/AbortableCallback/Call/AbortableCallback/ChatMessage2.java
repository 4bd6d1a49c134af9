package app.im.session.cache.ChatMessage2.AbortableCallback.Call.AbortableCallback;

/**
 * The chat message these reports carry (the messaging internals' message interface).
 */
public interface ChatMessage2 extends com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e {
}
