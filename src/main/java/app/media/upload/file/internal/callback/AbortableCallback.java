package app.media.upload.file.internal.callback;

/** The callback the client options hold; no user calls a member of it. */
public interface AbortableCallback {
}
