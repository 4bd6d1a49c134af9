/*
 * Pairs MESSAGE and JSON_ARR_STR with codes 0 and 1, without reverse lookup.
 */
package app.media.upload.file.chat.status;

public enum Session {
    MESSAGE(0),
    JSON_ARR_STR(1);

    private final int id;

    Session(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }

}
