package app.AckRequest.AbortableCallback.model;

/**
 * A message as the callbacks see it: its client id and its payload.
 */
public class ChatMessage2 {

    private final String clientId;
    private final Payload payload;

    public ChatMessage2(String clientId, Payload payload) {
        this.clientId = clientId;
        this.payload = payload;
    }

    public final String getClientId() {
        return clientId;
    }

    public final Payload getPayload() {
        return payload;
    }
}
