package app.im.session.sdk.msg.attachment;

/**
 * An attachment that carries an on/off flag, set through its message.
 */
public interface FlagAttachment extends MsgAttachment {
    void setFlag(boolean flag);
}
