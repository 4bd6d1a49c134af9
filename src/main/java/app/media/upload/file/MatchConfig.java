package app.media.upload.file;

/** A client option the options hold; no user calls a member of it. */
public interface MatchConfig {
}
