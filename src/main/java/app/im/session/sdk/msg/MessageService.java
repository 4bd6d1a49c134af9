package app.im.session.sdk.msg;

import com.qiyukf.nimlib.sdk.msg.model.Message2;

import lib.client.core.msg.model.types.SessionType;

/**
 * The messages of a session: the last one that came or went.
 */
public interface MessageService {
    Message2 getMessageService(String sessionId, SessionType type);
}
