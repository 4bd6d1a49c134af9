package com.qiyukf.unicorn.module.chunksend;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.cache.SessionHelper;

/**
 * Sends a built message in the conversation: it goes over the link (a file's content with it) and
 * shows once it has left or failed.
 */
public final class MessageSender {

    public static void sendMessage(Message2 message) {
        if (message != null) {
            SessionHelper.dispatchMessage(message, false, true);
        }
    }
}
