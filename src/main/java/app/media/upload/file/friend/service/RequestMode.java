/*
 * Single-constant enum holding a byte code, whose lookup narrows an int before matching.
 */
package app.media.upload.file.friend.service;

public enum  RequestMode {

    DEFAULT((byte) 0);

    private byte id;

    RequestMode(byte id) {
        this.id = id;
    }

    /**
     * Because of the cast, of(256) narrows to 0 and returns DEFAULT, while any int whose low byte
     * is nonzero returns null.
     */
    public static RequestMode of(int type) {
        // only the low byte of the value is compared
        byte value = (byte) type;
        for (RequestMode request : values()) {
            if (request.getValue() == value) {
                return request;
            }
        }
        return null;
    }

    public final byte getValue() {
        return id;
    }

}
