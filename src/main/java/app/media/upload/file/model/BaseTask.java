/*
 * Read-only data holder that listTasks returns in a list; its protected fields can be set only by
 * subclasses or same-package code and are exposed through getters.
 */
package app.media.upload.file.model;

public class BaseTask {

    protected int position;

    protected long tag;

    protected String text;

    protected long length;

    public long getTag() {
        return tag;
    }

    public long getLength() {
        return length;
    }

    public String getText() {
        return text;
    }

    public int getPosition() {
        return position;
    }

}
