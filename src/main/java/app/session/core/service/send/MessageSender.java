package app.session.core.service.send;

import com.qiyukf.nimlib.sdk.msg.model.Message2;

import app.im.session.MixPushTypes.AuthCallback;

/**
 * Sends the conversation's messages over the link.
 */
public interface MessageSender {
    /** Sends the message; the call's code arrives once the server answered. */
    AuthCallback<Void> sendMessage(Message2 message, boolean isWelcomeMsg);

    /** The message changed here (it failed, say): it shows again. */
    void dispatchMessage(Message2 message, boolean notify);

    /** Sends a message again (a failed one, or one handed in to go out). */
    void onRecordStart(Message2 message, boolean resend);
}
