package app.media.upload.file.service;

import com.qiyukf.nimlib.sdk.msg.model.Message2;

import app.cache.userinfo.IMMessageImpl;

/**
 * The message service's local side: keeps a message in the conversation without sending it, or
 * shows a changed one again.
 */
public interface AbortableCallback {
    void saveMessage(IMMessageImpl message, boolean notify);

    void sendMessage(Message2 message, boolean notify);
}
