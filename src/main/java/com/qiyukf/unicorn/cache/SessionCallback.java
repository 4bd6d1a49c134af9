/*
 * Relays one request's lifecycle into a shared SessionState and SessionManager. On start and
 * finish it clears the session info, restores the humanOnly flag given at construction, and asks
 * the manager to refresh. On success it copies the ack and the ack's humanOnly flag into the state
 * before refreshing. On error it only touches the manager's cache entry for sessionKey.
 */
package com.qiyukf.unicorn.cache;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.bridge.event.model.AckRequest;
import com.qiyukf.unicorn.chattheme.SessionState;

final class SessionCallback implements AttachmentItem {
    final SessionManager manager;
    final SessionState sessionState;
    final boolean humanOnly;
    final String sessionKey;

    SessionCallback(SessionManager sessionManager, SessionState sessionState, boolean humanOnly, String sessionKey) {
        this.manager = sessionManager;
        this.sessionState = sessionState;
        this.humanOnly = humanOnly;
        this.sessionKey = sessionKey;
    }

    @Override
    public final void onStart() {
        this.sessionState.setSessionInfo(null);
        this.sessionState.setHumanOnly(this.humanOnly);
        this.manager.refresh(this.sessionState);
    }

    @Override
    public final void onSuccess(Object ackRequest) {
        // The result must be an AckRequest; any other type throws ClassCastException here, before
        // the state changes.
        AckRequest ack = (AckRequest) ackRequest;
        this.sessionState.setHumanOnly(ack.isHumanOnly());
        this.sessionState.setSessionInfo(ack);
        this.manager.refresh(this.sessionState);
    }

    // Drops the cached entry unless the session index is 1.
    @Override
    public final void onError() {
        if (this.manager.index(this.sessionKey) == 0 || this.manager.index(this.sessionKey) != 1) {
            this.manager.sessionCache.remove(this.sessionKey);
        }
    }

    @Override
    public final void onFinish() {
        this.sessionState.setSessionInfo(null);
        this.sessionState.setHumanOnly(this.humanOnly);
        this.manager.refresh(this.sessionState);
    }
}
