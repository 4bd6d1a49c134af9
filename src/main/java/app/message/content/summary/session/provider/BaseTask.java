/*
 * Maps a message to an English summary label with the same type chain as the Chinese provider,
 * checked in order so the first match wins. getInstance builds one instance of the nested session
 * class on first use and keeps it, while getSummary uses no fields.
 */
package app.message.content.summary.session.provider;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

import app.message.content.model.ChatRoom;
import app.message.content.summary.session.Attachment;

/**
 * 获取消息的摘要文字（英文）
 */
public final class BaseTask implements Attachment {

    /**
     * Declared as the nested type, which getInstance can return as ChatRoom because it is a
     * subtype; null until the first getInstance call.
     */
    private app.message.content.summary.session.BaseTask.AbortableCallback SCOPE_ALL;

    @Override
    public final ChatRoom getInstance() {
        if (SCOPE_ALL == null) {
            SCOPE_ALL = new app.message.content.summary.session.BaseTask.AbortableCallback();
        }
        return SCOPE_ALL;
    }

    @Override
    public final String getSummary(final u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e imMessage) {
        if (imMessage == null) {
            // A null message returns the lowercase "custom message", while a text message with
            // empty content returns "Custom Message".
            return "custom message";
        }
        // Starting empty means a message that matches no branch returns "" without a separate
        // else.
        String text = "";
        if (imMessage.楓曳飵軤刻枌薙幟() instanceof app.message.content.model.MsgType.ChatRoom.AbortableCallback) {
            text = "[Voice]";
        } else if (imMessage.楓曳飵軤刻枌薙幟() instanceof app.message.content.model.MsgType.ChatRoom.BaseTask) {
            text = "[picture]";
        } else if (imMessage.楓曳飵軤刻枌薙幟() instanceof app.message.content.model.MsgType.ChatRoom.Attachment) {
            text = "[File]";
        } else if (imMessage.楓曳飵軤刻枌薙幟() instanceof app.message.content.model.MsgType.ChatRoom.Location) {
            text = "[Location]";
        } else if (imMessage.楓曳飵軤刻枌薙幟() instanceof app.message.content.summary.Text.Text.AbortableCallback) {
            // Null and "" both fall back to the placeholder, but any other content, even only
            // whitespace, is returned as it is.
            if (TextUtils.isEmpty(((app.message.content.summary.Text.Text.AbortableCallback) imMessage.楓曳飵軤刻枌薙幟()).getContent())) {
                text = "Custom Message";
            } else {
                text = ((app.message.content.summary.Text.Text.AbortableCallback) imMessage.楓曳飵軤刻枌薙幟()).getContent();
            }
        }
        // For example, a voice-type value returns "[Voice]", and a text value whose content is
        // "hi" returns "hi".
        return text;
    }
}
