/*
 * Maps integer codes to friendship states.
 */
package app.media.upload.file.friend.service;

public enum  Call {

    NOT_FRIEND(0),
    NORMAL_FRIEND(1);

    private int id;

    Call(int id) {
        this.id = id;
    }

    /**
     * An unknown code falls back to NOT_FRIEND rather than null, so of(5) yields NOT_FRIEND.
     */
    public static Call of(int type) {
        for (Call request : values()) {
            if (request.getValue() == type) {
                return request;
            }
        }
        return NOT_FRIEND;
    }

    public final int getValue() {
        return id;
    }
}
