package app.im.session.locale.session.lang;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

import app.im.session.locale.session.Call;
import app.im.session.room.ChatRoom;
import app.im.session.sdk.msg.constant.MsgTypeEnum;

/**
 * The texts of the SDK's own language: a text message shows its text, any other message the
 * locale's word for a message.
 */
public class DefaultCall implements Call {
    private final String label;
    private final ChatRoom room = new ChatRoom();

    public DefaultCall() {
        this("[消息]");
    }

    protected DefaultCall(String label) {
        this.label = label;
    }

    @Override
    public String getContent(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e iMMessage) {
        return iMMessage.熕伣鐮() == MsgTypeEnum.text ? iMMessage.getContent() : label;
    }

    @Override
    public ChatRoom getRoom() {
        return room;
    }
}
