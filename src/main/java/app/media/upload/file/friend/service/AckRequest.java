/*
 * Maps byte codes to two friend-request kinds, and looks a kind up by its code.
 */
package app.media.upload.file.friend.service;

public enum AckRequest {

    DIRECT_ADD((byte)1),
    VERIFY_REQUEST((byte)2);

    private byte id;

    AckRequest(byte id) {
        this.id = id;
    }

    /**
     * Scans values() in order, so of((byte) 3) matches nothing and returns null.
     */
    public static AckRequest of(byte type) {
        for (AckRequest request : values()) {
            if (request.getValue() == type) {
                return request;
            }
        }
        return null;
    }

    public final byte getValue() {
        return id;
    }

}
