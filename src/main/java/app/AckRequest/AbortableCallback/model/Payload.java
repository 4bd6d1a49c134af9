package app.AckRequest.AbortableCallback.model;

/**
 * The bytes a message carries.
 */
public class Payload {

    private final byte[] data;

    public Payload(byte[] data) {
        this.data = data;
    }

    public final byte[] getData() {
        return data;
    }
}
