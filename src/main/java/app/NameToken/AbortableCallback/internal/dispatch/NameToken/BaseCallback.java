package app.NameToken.AbortableCallback.internal.dispatch.NameToken;

/**
 * Walks the condition tree: one method per node kind, and the questions asked at the leaves.
 */
public interface BaseCallback {

    boolean visitVisitor(Visitor visitor);

    boolean visitPayload(Payload payload);

    boolean visitConnectStatus(ConnectStatus connectStatus);

    boolean visitAckRequest(AckRequest ackRequest);

    boolean visitSlot(Slot slot);

    boolean visitAvatarCache(AvatarCache avatarCache);

    boolean visitListHolder(ListHolder listHolder);

    boolean visitChatMessage(ChatMessage chatMessage);

    boolean visitConfig(Config config);

    boolean visitContext2(Context2 context2);

    boolean visitChatMessage3(ChatMessage3 chatMessage3);

    boolean canAbort();

    boolean canAbort(Entry entry);

    boolean canAbort(Detail detail);

    boolean canRetry();

    boolean canSkip();
}
