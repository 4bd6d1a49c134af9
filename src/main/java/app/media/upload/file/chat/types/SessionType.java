package app.media.upload.file.chat.types;

/** A type the message service's declarations name; no user calls a member of it. */
public interface SessionType {
}
