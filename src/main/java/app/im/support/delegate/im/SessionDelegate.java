package app.im.support.delegate.im;

import com.qiyukf.nimlib.sdk.msg.model.Message2;

/**
 * What the session manager does with the conversation's messages for SessionHelper.
 */
public interface SessionDelegate {
    void handle(Message2 message);

    void dispatchMessage(Message2 message, boolean humanOnly, boolean flag);

    boolean isAvailable(boolean humanOnly);

    void close(Message2 message, boolean flag);

    /** The message the visitor quotes in a reply; the core, which has no input, leaves it. */
    default void onMessageAdded(Message2 message) {
    }
}
