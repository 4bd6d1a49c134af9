package app.media.upload.file.model;

import java.io.Serializable;

/**
 * A subscribed event: its scope (what it is about), its value, and an optional JSON payload.
 */
public class Event implements Serializable {
    private final int scope;
    private final int value;
    private final String payload;

    public Event(int scope, int value, String payload) {
        this.scope = scope;
        this.value = value;
        this.payload = payload;
    }

    public int getScope() {
        return scope;
    }

    public int getValue() {
        return value;
    }

    public String getPayload() {
        return payload;
    }
}
