/*
 * Declares a contract for objects that supply a ChatMessage2 and report through a boolean whether
 * they are valid.
 */
package app.im.session.cache.ChatMessage2.AbortableCallback.Call.AbortableCallback.common;

import app.im.session.cache.ChatMessage2.AbortableCallback.Call.AbortableCallback.ChatMessage2;

public interface AbortableCallback {
    ChatMessage2 getChatMessage();


    boolean isValid();
}
