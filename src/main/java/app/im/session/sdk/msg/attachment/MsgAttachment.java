package app.im.session.sdk.msg.attachment;

import java.io.Serializable;

import im.sdk.lib.api.msg.attachment.ApiResult;

/**
 * The attachment of a message, as the messaging internals keep it: the module's attachment with
 * its JSON form. It is serialized with its message.
 */
public interface MsgAttachment extends ApiResult, Serializable {

    /** The JSON text of the attachment, for sending when send is true, else for storing. */
    default String toJson(boolean send) {
        return toJsonString(send);
    }
}
