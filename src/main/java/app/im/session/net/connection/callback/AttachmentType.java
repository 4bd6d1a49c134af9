package app.im.session.net.connection.callback;

/**
 * Told when a channel future completes.
 */
public interface AttachmentType {
    void operationComplete(BaseTask future);
}
