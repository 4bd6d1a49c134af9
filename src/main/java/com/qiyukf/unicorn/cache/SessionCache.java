package com.qiyukf.unicorn.cache;

import com.qiyukf.unicorn.chattheme.StaffSession;
import com.qiyukf.unicorn.storage.SessionPrefs;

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
