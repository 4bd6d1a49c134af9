/*
 * Bundles a ChatMessage with its session id, sender account, text, count, direction and push text,
 * all fixed at construction and exposed only through getters.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

import lib.client.core.msg.model.types.Direction;

public class ThreadMessage implements Serializable {
    private String apnsText;
    private int count;
    private Direction direction;
    private String fromAccount;
    private ChatMessage message;
    private String sessionId;
    private String text;

    /**
     * Stores the message reference as passed, without copying, so later changes made through that
     * ChatMessage's setters show up via getMessage; no argument is checked for null.
     */
    public ThreadMessage(ChatMessage message, String sessionId, String fromAccount, String text, int count, Direction direction, String apnsText) {
        this.message = message;
        this.sessionId = sessionId;
        this.fromAccount = fromAccount;
        this.text = text;
        this.count = count;
        this.direction = direction;
        this.apnsText = apnsText;
    }

    public String getApnsText() {
        return this.apnsText;
    }

    public int getCount() {
        return this.count;
    }

    public Direction getDirection() {
        return this.direction;
    }

    public String getFromAccount() {
        return this.fromAccount;
    }

    public ChatMessage getMessage() {
        return this.message;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getText() {
        return this.text;
    }
}
