package app.AckRequest.AbortableCallback.model;

/**
 * The acknowledgement of a sent message, by the message's client id.
 */
public class AckRequest {

    private final String clientId;

    public AckRequest(String clientId) {
        this.clientId = clientId;
    }

    public final String getClientId() {
        return clientId;
    }
}
