package app.im.session.message;

import com.qiyukf.unicorn.ui.NotificationParser;

import app.im.session.sdk.msg.attachment.MsgAttachment;
import app.im.session.sdk.msg.constant.MsgTypeEnum;

/**
 * Turns a stored attachment text back into the attachment: the customer-service module's custom
 * messages go to its notification parser; other types carry no attachment class here.
 */
final class MsgParserRegistry {

    interface Parser {
        MsgAttachment parse(int type, String json);
    }

    private static final MsgParserRegistry INSTANCE = new MsgParserRegistry();

    private final Parser parser = (type, json) -> {
        if (type == MsgTypeEnum.qiyuCustom.getValue()) {
            Object attachment = NotificationParser.getInstance().parse(json);
            return attachment instanceof MsgAttachment ? (MsgAttachment) attachment : null;
        }
        return null;
    };

    static MsgParserRegistry getInstance() {
        return INSTANCE;
    }

    Parser getParser() {
        return parser;
    }
}
