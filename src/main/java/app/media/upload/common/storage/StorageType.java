package app.media.upload.common.storage;

/**
 * Kinds of local files, each kept in its own folder under the app's storage.
 */
public enum StorageType {
    TYPE_FILE("file"),
    TYPE_AUDIO("audio"),
    TYPE_VIDEO("video"),
    TYPE_IMAGE("image"),
    TYPE_THUMB_IMAGE("thumb");

    private final String folder;

    StorageType(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }
}
