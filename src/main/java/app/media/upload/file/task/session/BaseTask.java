/*
 * Immutable serializable record of a string id and two long values, all fixed once by the
 * constructor and only read back through getters.
 */
package app.media.upload.file.task.session;

import java.io.Serializable;

public class BaseTask implements Serializable {
    private final String id;
    private final long name;
    private final long icon;

    public BaseTask(final String id, final long name, final long icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public long getIcon() {
        return icon;
    }

    public long getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
