package app.media.upload.file.callback.upload;

/** A team-service model the team service hands back; its users call nothing on it. */
public interface BatchResult {
}
