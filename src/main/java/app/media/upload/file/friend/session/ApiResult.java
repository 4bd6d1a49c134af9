package app.media.upload.file.friend.session;

import java.io.Serializable;
import java.util.List;

/**
 * The mute list changed: the accounts added and removed.
 */
public class ApiResult implements Serializable {
    private final List<String> added;
    private final List<String> removed;

    public ApiResult(List<String> added, List<String> removed) {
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
