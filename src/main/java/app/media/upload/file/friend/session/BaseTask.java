package app.media.upload.file.friend.session;

import java.io.Serializable;
import java.util.List;

/**
 * The friend list changed: the accounts added and removed.
 */
public class BaseTask implements Serializable {
    private final List<String> added;
    private final List<String> removed;

    public BaseTask(List<String> added, List<String> removed) {
        this.added = added;
        this.removed = removed;
    }

    public List<String> getAdded() {
        return added;
    }

    public List<String> getRemoved() {
        return removed;
    }
}
