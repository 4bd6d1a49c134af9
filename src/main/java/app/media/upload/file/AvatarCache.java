package app.media.upload.file;

/** The avatar cache setting the client options hold; no user calls a member of it. */
public interface AvatarCache {
}
