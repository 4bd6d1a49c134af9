package app.im.session.message;

import app.im.session.sdk.msg.constant.SessionTypeEnum;

/**
 * Who sent a message: the stored sender account.
 */
final class FromAccountResolver {

    static final class Holder {
        static final FromAccountResolver INSTANCE = new FromAccountResolver();
    }

    String resolve(String sessionId, SessionTypeEnum sessionType, String fromAccount) {
        return fromAccount;
    }
}
