package com.qiyukf.unicorn.cache;

import com.qiyukf.unicorn.chattheme.StaffSession;
import com.qiyukf.unicorn.storage.SessionPrefs;
import com.qiyukf.unicorn.ui.EvaluationMessage;

import java.util.HashMap;
import java.util.Map;

import app.media.upload.file.BaseCallback;

/**
 * The sessions of the conversation: the server's session id of each, and the evaluation sent for one.
 */
public class SessionCache {
    private final Map<String, Long> sessionIdMap = new HashMap<>();

    public Map<String, Long> getSessionIdMap() {
        return sessionIdMap;
    }

    /** Sends an evaluation; once the server takes it (200) the session counts as evaluated (state 2). */
    public void submitStaffRequest(StaffSession session, BaseCallback<String> callback) {
        EvaluationMessage message = new EvaluationMessage();
        Long id = sessionIdMap.get(session.sessionId);
        message.setIcon(id != null ? id : Long.parseLong(session.sessionId));
        message.setId(session.weight);
        message.setRemarks(session.groupName);
        message.setPath(session.staffIds);
        message.setSetLevel(session.mode);
        message.setPosition(session.priority);
        SessionHelper.sendCommand(message, session.sessionId).setListener((code, result, e) -> {
            if (code == 200) {
                SessionPrefs.setEvaluationState(session.sessionId, 2);
            }
            callback.onResult(code, null, e);
        });
    }
}
