package app.CollectionUtils.FileUtils.Model;

/**
 * A stored item: where it is, where reading starts, and its length.
 */
public final class Entry {
    public final String pointer;
    public final long offset;
    public final long length;

    public Entry(String pointer, long offset, long length) {
        this.pointer = pointer;
        this.offset = offset;
        this.length = length;
    }
}
