package app.message.content.summary.session;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

import app.message.content.model.ChatRoom;

/** Gives a message's summary text. */
public interface Attachment {
    ChatRoom getInstance();

    String getSummary(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);
}
