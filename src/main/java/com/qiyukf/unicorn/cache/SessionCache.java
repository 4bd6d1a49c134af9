package com.qiyukf.unicorn.cache;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.chattheme.StaffSession;
import com.qiyukf.unicorn.ui.StaffCardAttachment;
import com.qiyukf.unicorn.storage.SessionPrefs;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.media.upload.file.BaseCallback;

/**
 * The sessions of the conversation: the server's session id of each, and the evaluation sent for one.
 */
public class SessionCache {
    private final Map<String, Long> sessionIdMap = new HashMap<>();

    /**
     * A session's link filter: on while the serving staff's card asks for it (urlFilter 1); no
     * host is trusted then, so a typed link is kept back.
     */
    public static final class LinkFilter {
        private final boolean enabled;

        LinkFilter(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public List<String> getMentions() {
            return Collections.emptyList();
        }
    }

    public static LinkFilter getSessionInfo(String sessionId) {
        StaffCardAttachment staff = getSessionKey(sessionId);
        return new LinkFilter(staff != null && staff.getUrlFilter() == 1);
    }

    /** The card of the staff serving the session, null while none does. */
    public static StaffCardAttachment getSessionKey(String sessionId) {
        return BotProductAdapter.getInstance() != null ? BotProductAdapter.getInstance().getStaff() : null;
    }

    public static boolean isAvailable(String sessionId) {
        return BotProductAdapter.getInstance() != null && BotProductAdapter.getInstance().isAvailable(true);
    }

    /** The server's id of the session, 0 while none is open. */
    public long getRemoteExtension(String sessionId) {
        return BotProductAdapter.getInstance() != null ? BotProductAdapter.getInstance().getSessionTime(sessionId) : 0;
    }

    /** The card of the staff serving the session: its kind is known while one does. */
    public StaffCardAttachment getType(String sessionId) {
        return getSessionKey(sessionId);
    }

    /** 0 while the session is open, 1 otherwise. */
    public int getStatus(String sessionId) {
        return getRemoteExtension(sessionId) != 0 ? 0 : 1;
    }

    public Map<String, Long> getSessionIdMap() {
        return sessionIdMap;
    }

    /** Forgets the sessions (the user logged out). */
    public void cleanup() {
        sessionIdMap.clear();
    }

    /** Sends an evaluation (command 51); once the server takes it (200) the session counts as evaluated (state 2). */
    public void submitStaffRequest(StaffSession session, BaseCallback<String> callback) {
        com.qiyukf.unicorn.base.message.BaseCallback message = new com.qiyukf.unicorn.base.message.BaseCallback();
        Long id = sessionIdMap.get(session.sessionId);
        message.setSessionid(id != null ? id : Long.parseLong(session.sessionId));
        message.setId(session.weight);
        message.setRemarks(session.groupName);
        message.setTagList(session.staffIds);
        message.setEvaluationResolved(session.mode);
        message.setPosition(session.priority);
        SessionHelper.sendCommand(message, session.sessionId).setListener((code, result, e) -> {
            if (code == 200) {
                SessionPrefs.setEvaluationState(session.sessionId, 2);
            }
            callback.onResult(code, null, e);
        });
    }
}
