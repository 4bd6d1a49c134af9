package app.NameToken.AbortableCallback.internal.dispatch.NameToken.visitor;

import app.NameToken.AbortableCallback.internal.dispatch.NameToken.ListHolder;
import app.NameToken.AbortableCallback.internal.dispatch.NameToken.AvatarCache;
import app.NameToken.AbortableCallback.internal.dispatch.NameToken.Slot;
import app.NameToken.AbortableCallback.internal.dispatch.NameToken.Context2;
import app.NameToken.AbortableCallback.internal.dispatch.NameToken.ChatMessage;
import app.NameToken.AbortableCallback.internal.dispatch.NameToken.Entry;
import app.NameToken.AbortableCallback.internal.dispatch.NameToken.Payload;
import app.NameToken.AbortableCallback.internal.dispatch.NameToken.ConnectStatus;
import app.NameToken.AbortableCallback.internal.dispatch.NameToken.BaseCallback;
import app.NameToken.AbortableCallback.internal.dispatch.NameToken.ChatMessage3;
import app.NameToken.AbortableCallback.internal.dispatch.NameToken.AckRequest;
import app.NameToken.AbortableCallback.internal.dispatch.NameToken.Config;
import app.NameToken.AbortableCallback.internal.dispatch.NameToken.Detail;
import app.NameToken.AbortableCallback.internal.dispatch.NameToken.Visitor;

/**
 * A {@link BaseCallback} that forwards each input to its parts by calling {@code accept(this)} on them.
 * <p>
 * Where an input has two parts, the second one is only visited if the first returned {@code false}.
 * <p>
 * {@link BaseCallback#canAbort()} and the other flag checks all return {@code false}.
 */
public abstract class AbortableCallback implements BaseCallback {
  /**
   * The primary part is visited first, and the secondary part only if the primary returned
   * {@code false}.
   */
  @Override public boolean visitVisitor(Visitor visitor) { return visitor.primary.accept(this) || visitor.secondary.accept(this); }
  /**
   * The || short-circuit means a true from the primary part is returned at once and the secondary
   * is skipped. Every two-part input below follows the same rule.
   */
  @Override public boolean visitPayload(Payload payload) { return payload.primary.accept(this) || payload.secondary.accept(this); }
  /**
   * Single-part inputs return their part's result unchanged, so a true from any depth travels
   * straight up to the caller.
   */
  @Override public boolean visitConnectStatus(ConnectStatus connectStatus) { return connectStatus.primary.accept(this); }
  @Override public boolean visitAckRequest(AckRequest ackRequest) { return ackRequest.primary.accept(this) || ackRequest.secondary.accept(this); }
  @Override public boolean visitSlot(Slot slot) { return slot.primary.accept(this); }
  @Override public boolean visitAvatarCache(AvatarCache avatarCache) { return avatarCache.primary.accept(this); }
  @Override public boolean visitListHolder(ListHolder listHolder) { return listHolder.primary.accept(this); }
  @Override public boolean visitChatMessage(ChatMessage chatMessage) { return chatMessage.primary.accept(this); }
  @Override public boolean visitConfig(Config config) { return config.primary.accept(this) || config.secondary.accept(this); }
  @Override public boolean visitContext2(Context2 context2) { return context2.primary.accept(this); }
  @Override public boolean visitChatMessage3(ChatMessage3 chatMessage3) { return chatMessage3.primary.accept(this) || chatMessage3.secondary.accept(this); }

  /**
   * These return false whatever the argument, and the Entry and Detail values are never inspected.
   * Abort, retry or skip happens only in a subclass that overrides them.
   */
  @Override public boolean canAbort() { return false; }
  @Override public boolean canAbort(Entry entry) { return false; }
  @Override public boolean canAbort(Detail detail) { return false; }
  @Override public boolean canRetry() { return false; }
  @Override public boolean canSkip() { return false; }
}
