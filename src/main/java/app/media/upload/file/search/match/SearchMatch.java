package app.media.upload.file.search.match;

/** A type the message service's declarations name; no user calls a member of it. */
public interface SearchMatch {
}
