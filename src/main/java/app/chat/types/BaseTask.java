/*
 * Pairs each task kind with a fixed integer id, read through getId; no constant uses 2 or 3.
 */
package app.chat.types;

public enum  BaseTask {

    P2P(0),
    TEAM(1),

    CHAT_ROOM(4),

    SUPER_TEAM(5);


    private int id;

    BaseTask(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
