package app.media.upload.file.chat;

/** The types the attachment store's queries take: a message update and a query node. */
public final class AvatarCache {
    public interface ChatMessage2 {
    }

    public interface BaseNode {
    }
}
