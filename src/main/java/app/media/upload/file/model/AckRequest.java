/*
 * Holds the online-state event kind's int 1, which ApiResult reads as SCOPE_ALL.
 */
package app.media.upload.file.model;

public enum AckRequest {
    ONLINE_STATE(1),
    ;

    private int id;

    AckRequest(int p) {
        id = p;
    }

    public final int getPosition() {
        return this.id;
    }

}
