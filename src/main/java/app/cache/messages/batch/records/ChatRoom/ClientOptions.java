/*
 * ApiResult subtype that forwards its three constructor arguments unchanged and reports setKind
 * code 14.
 */
package app.cache.messages.batch.records.ChatRoom;

import app.cache.protocol.im.message.MessageInfo;

public final class ClientOptions extends ApiResult {
    public ClientOptions(String address, MessageInfo message, String s) {
        super(address, message, s);
    }

    @Override
    public final byte setKind() {
        return 14;
    }
}
