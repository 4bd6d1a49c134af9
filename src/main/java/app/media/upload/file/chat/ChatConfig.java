package app.media.upload.file.chat;

/** The chat setting the client options hold; no user calls a member of it. */
public interface ChatConfig {
}
