package app.AckRequest.AbortableCallback.tree.message;

/**
 * The message the rule tree is asked about.
 */
public interface ChatMessage2 {
}
