package app.message.model.sdk.msg.attachment;

/**
 * An attachment that sets its bubble's left and right padding.
 */
public interface Output {
    int getLeftPadding();

    int getRightPadding();
}
