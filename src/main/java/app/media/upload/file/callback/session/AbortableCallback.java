package app.media.upload.file.callback.session;

/**
 * A storage bucket files are copied from, by its name.
 */
public final class AbortableCallback {
    private final String bucket;

    public AbortableCallback(String bucket) {
        this.bucket = bucket;
    }

    public String getBucket() {
        return bucket;
    }
}
