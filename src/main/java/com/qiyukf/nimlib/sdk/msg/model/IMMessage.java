package com.qiyukf.nimlib.sdk.msg.model;

import app.im.session.sdk.msg.attachment.MsgAttachment;

/**
 * A chat message with its attachment (the module's name for the chat message).
 */
public interface IMMessage extends Message2 {

    MsgAttachment getAttachment();
}
