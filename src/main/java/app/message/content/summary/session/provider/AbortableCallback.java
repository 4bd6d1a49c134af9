/*
 * Maps a message to a Chinese summary label by checking the runtime type of the value from its
 * 楓曳飵軤刻枌薙幟() call against a fixed chain of classes, and the first match decides the label.
 * getInstance and getSummary share no state, and getSummary needs no earlier call.
 */
package app.message.content.summary.session.provider;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

import app.message.content.model.ChatRoom;
import app.message.content.summary.session.Attachment;

/**
 * 获取消息的摘要文字（中文）
 */
public final class AbortableCallback implements Attachment {

    /**
     * Null until the first getInstance call creates it, then returned unchanged on every later
     * call.
     */
    private ChatRoom SCOPE_ALL;

	@Override
    public final ChatRoom getInstance() {
        if (SCOPE_ALL == null) {
        	SCOPE_ALL = new ChatRoom();
        }
        return SCOPE_ALL;
    }

    @Override
    public final String getSummary(final u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e imMessage) {
        // A null message gets the placeholder label at once, before any accessor is called.
        if (imMessage == null) {
            return "自定义消息";
        }
        String text = "自定义消息";
        if (imMessage.楓曳飵軤刻枌薙幟() instanceof app.message.content.model.MsgType.ChatRoom.AbortableCallback) {
            text = "[语音]";
        } else if (imMessage.楓曳飵軤刻枌薙幟() instanceof app.message.content.model.MsgType.ChatRoom.BaseTask) {
            text = "[图片]";
        } else if (imMessage.楓曳飵軤刻枌薙幟() instanceof app.message.content.model.MsgType.ChatRoom.Attachment) {
            text = "[文件]";
        } else if (imMessage.楓曳飵軤刻枌薙幟() instanceof app.message.content.model.MsgType.ChatRoom.Location) {
            text = "[位置]";
        } else if (imMessage.楓曳飵軤刻枌薙幟() instanceof app.message.content.summary.Text.Text.AbortableCallback) {
            // TextUtils.isEmpty treats null and "" alike, so a text message with no content still
            // gets the placeholder instead of a blank summary.
            if (TextUtils.isEmpty(((app.message.content.summary.Text.Text.AbortableCallback) imMessage.楓曳飵軤刻枌薙幟()).getContent())) {
                text = "自定义消息";
            } else {
                text = ((app.message.content.summary.Text.Text.AbortableCallback) imMessage.楓曳飵軤刻枌薙幟()).getContent();
            }
        } else {
            // Any type not in the chain gives an empty string, unlike a null message, which gives
            // the placeholder.
            text = "";
        }
        return text;
    }
}
