package app.session.core.service.msg;

import lib.client.core.msg.model.types.SessionType;

/**
 * Which conversation shows now: what arrives in it is read at once.
 */
public interface ChatStateService {
    /** no conversation shows */
    String NO_ACCOUNT = "";

    void updateEnabled(String account, SessionType type);
}
