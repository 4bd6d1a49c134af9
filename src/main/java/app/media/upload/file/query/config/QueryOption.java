package app.media.upload.file.query.config;

/** A type the message service's declarations name; no user calls a member of it. */
public interface QueryOption {
}
