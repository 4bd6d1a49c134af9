/*
 * Declares message operations: sending, recalling and deleting return Call<Void>, while setting an
 * attachment type and marking a message sent or read return nothing.
 */
package app.media.upload.file.systemmessageattachment;

import com.qiyukf.nimlib.apt.annotation.NIMService;
import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;
import com.qiyukf.nimlib.sdk.msg.model.u5b4eu9246u885au650fu85fdu8bb6;

import app.media.upload.file.Call;
import app.media.upload.file.chat.ChatRoom.AttachmentType;

/**
 * 云商服服务
 */
@NIMService("云商服服务")
public interface AbortableCallback {

    /**
     * AttachmentType is the nested ChatRoom.AttachmentType, not the top-level interface of the
     * same name in the chat package.
     */
    void setAttachmentType(int position, AttachmentType attachmentType);

    Call<Void> sendMessage(u5b4eu9246u885au650fu85fdu8bb6 sendMessageOption);

    Call<Void> recallMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, boolean option);

    Call<Void> deleteMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, boolean option);

    void markSent(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, boolean option);

    void markRead(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, boolean option);
}
