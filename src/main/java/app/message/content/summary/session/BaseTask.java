package app.message.content.summary.session;

/** Holds the summary settings of the English provider. */
public final class BaseTask {
    public static class AbortableCallback extends app.message.content.model.ChatRoom {
    }
}
