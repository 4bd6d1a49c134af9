package app.im.session.message;

import app.im.session.SdkState;
import app.im.session.sdk.msg.constant.MsgDirectionEnum;
import app.im.session.sdk.msg.constant.SessionTypeEnum;

/**
 * The receiving side of a message: the session for a sent or group message, this account for a
 * received P2P one.
 */
final class BaseCallback {

    static String getSessionType(ChatMessage2 message) {
        if (message.蟏柒猎佒琸鷸崗掶罀烃细() == MsgDirectionEnum.In
                && message.玃軁快珙啧鑜牆畢() == SessionTypeEnum.P2P) {
            return SdkState.getAccount();
        }
        return message.getSessionId();
    }
}
