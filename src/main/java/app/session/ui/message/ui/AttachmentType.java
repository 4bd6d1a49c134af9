package app.session.ui.message.ui;

/**
 * The type of the chat fragment's url field; nothing calls a member of it.
 */
public interface AttachmentType {
}
