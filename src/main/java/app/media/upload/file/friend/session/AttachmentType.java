package app.media.upload.file.friend.session;

import java.io.Serializable;
import java.util.List;

/**
 * The blacklist changed: the accounts added and removed.
 */
public class AttachmentType implements Serializable {
    private final List<String> added;
    private final List<String> removed;

    public AttachmentType(List<String> added, List<String> removed) {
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
