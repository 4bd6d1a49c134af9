package app.media.upload.file.service;

import app.cache.userinfo.IMMessageImpl;

/**
 * The message service's local side: keeps a message in the conversation without sending it.
 */
public interface AbortableCallback {
    void saveMessage(IMMessageImpl message, boolean notify);
}
