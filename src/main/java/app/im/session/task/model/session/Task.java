package app.im.session.task.model.session;

/**
 * A task of a registry node, with the range of items it covers.
 */
public final class Task {
    public final int parent;
    public final String id;
    private int start;
    private int end;

    public Task(int parent, String id) {
        this.parent = parent;
        this.id = id;
    }

    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
