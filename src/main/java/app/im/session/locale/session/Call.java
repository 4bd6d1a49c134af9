/*
 * Locale variants implement this: getContent maps a message to a String, and getRoom returns a
 * ChatRoom.
 */
package app.im.session.locale.session;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

import app.im.session.room.ChatRoom;

public interface Call {
    String getContent(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e iMMessage);

    ChatRoom getRoom();
}
