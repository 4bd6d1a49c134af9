package app.im.session.Concurrency;

/**
 * The sync settings a session response carries.
 */
public final class FileUtils {
    private boolean checked;
    private boolean ext;
    private int position;
    private int length;
    private int count;
    private int name;

    public void check(boolean checked) {
        this.checked = checked;
    }

    public void ext(boolean ext) {
        this.ext = ext;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(int name) {
        this.name = name;
    }
}
