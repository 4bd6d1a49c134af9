package com.qiyukf.unicorn.cache;

import com.qiyukf.unicorn.ui.EvaluationSetting;

import java.util.HashMap;
import java.util.Map;

/**
 * The evaluation setting each session was given by the server.
 */
public final class SessionData {
    private static final Map<String, EvaluationSetting> settings = new HashMap<>();

    public static EvaluationSetting getSetting(String sessionId) {
        return settings.get(sessionId);
    }

    public static void setSetting(String sessionId, EvaluationSetting setting) {
        settings.put(sessionId, setting);
    }
}
