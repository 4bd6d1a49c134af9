/*
 * Pairs Out and In with codes 0 and 1 and converts a code back through fromId.
 */
package app.media.upload.file.chat.status;

public enum AckRequest {
    Out(0),
    In(1);

    private int id;

    AckRequest(int id) {
        this.id = id;
    }

    public static AckRequest fromId(int id) {
        AckRequest[] values = AckRequest.values();
        for (AckRequest value : values) {
            if (value.getId() == id) {
                return value;
            }
        }
        // Any code other than 0 or 1, e.g. 5, falls back to Out, never null.
        return AckRequest.Out;
    }

    public final int getId() {
        return id;
    }
}
