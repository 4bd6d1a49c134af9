/*
 * Collects the fields of an outgoing message through setters and flattens them into a JSONObject
 * with toJSONObject. The fields cover the session, sender, content, time, push text and payload,
 * notification config and anti-spam option. Every field except sendToOnlineUserOnly starts unset,
 * as null or zero.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import lib.client.core.msg.model.types.SessionType;

public class SendMessageOption implements Serializable {
    private String apnsText;
    private NotifyConfig config;
    private String content;
    private String env;
    private String fromAccount;
    private String sessionId;
    private SessionType sessionType;
    private long time;
    private MsgExtra antiSpamOption;
    private Map<String, Object> pushPayload;
    /**
     * Defaults to true, so the JSON output carries true unless setSendToOnlineUserOnly(false) is
     * called first.
     */
    private boolean sendToOnlineUserOnly = true;


    public String getContent() {
        return this.content;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public NotifyConfig getConfig() {
        return this.config;
    }

    public void setConfig(NotifyConfig config) {
        this.config = config;
    }

    public long getTime() {
        return this.time;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setApnsText(String apnsText) {
        this.apnsText = apnsText;
    }

    public void setSendToOnlineUserOnly(boolean sendToOnlineUserOnly) {
        this.sendToOnlineUserOnly = sendToOnlineUserOnly;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSendToOnlineUserOnly() {
        return this.sendToOnlineUserOnly;
    }

    public MsgExtra getAntiSpamOption() {
        return this.antiSpamOption;
    }

    public String getApnsText() {
        return this.apnsText;
    }

    public String getFromAccount() {
        return this.fromAccount;
    }

    public SessionType getSessionType() {
        return this.sessionType;
    }

    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    public void setAntiSpamOption(MsgExtra antiSpamOption) {
        this.antiSpamOption = antiSpamOption;
    }

    public String getEnv() {
        return this.env;
    }

    /**
     * Uses putOpt, which skips a key whose value is null, so unset object fields are left out of
     * the result, while the primitives time and sendToOnlineUserOnly always appear. For example, a
     * fresh instance yields only time 0 and sendToOnlineUserOnly true.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("sessionId", this.sessionId);
            json.putOpt("sessionType", this.sessionType);
            json.putOpt("fromAccount", this.fromAccount);
            json.putOpt("time", this.time);
            json.putOpt("content", this.content);
            json.putOpt("sendToOnlineUserOnly", this.sendToOnlineUserOnly);
            json.putOpt("apnsText", this.apnsText);
            json.putOpt("pushPayload", this.pushPayload);
            // Object fields such as config, sessionType and antiSpamOption are handed to putOpt as
            // they are, not converted to JSON first.
            json.putOpt("config", this.config);
            json.putOpt("antiSpamOption", this.antiSpamOption);
            json.putOpt("env", this.env);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return json;
        }
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public Map<String, Object> getPushPayload() {
        return this.pushPayload;
    }
}
