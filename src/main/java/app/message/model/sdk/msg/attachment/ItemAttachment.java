package app.message.model.sdk.msg.attachment;

/**
 * An attachment that stands for a list item: its id (enabled) and its label.
 */
public interface ItemAttachment {
    long enabled();

    String getLabel();
}
