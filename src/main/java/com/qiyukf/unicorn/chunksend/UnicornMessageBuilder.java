/*
 * Static helpers turn a session id and a file, Uri, path or attachment descriptor into outgoing
 * messages of the Ysf session type, and Factory does the actual construction. The Uri-based and
 * path-based builders work in three steps. They derive a name with an extension, ask StorageHelper
 * for a destination path in file storage, and check the copy through FileCopier. If that check
 * fails they show a toast and return null. Several builders read the session id from SessionHelper
 * instead of taking it as a parameter. sendMessage hands a finished message to MessageSender.
 */
package com.qiyukf.unicorn.chunksend;

import android.net.Uri;
import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.AttachmentType;
import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.files.MessageBuilder;
import com.qiyukf.unicorn.files.PathHelper;
import com.qiyukf.unicorn.files.media.StorageHelper;
import com.qiyukf.unicorn.files.media.StorageOptions;
import com.qiyukf.unicorn.filetype.FileTypeUtil;
import com.qiyukf.unicorn.cache.SessionHelper;

import java.io.File;

import app.im.session.AppContextHolder;
import app.im.session.FileEvents.FocusEvent;
import app.im.session.Media.Sender.Factory;
import app.im.sdk.msg.model.constant.MsgType;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.module.chunksend.MessageSender;
import lib.client.core.msg.model.types.SessionType;
import app.cache.userinfo.IMMessageImpl;
import app.im.session.storage.file.copy.FileCopier;

public class UnicornMessageBuilder {
    private static final String SCOPE_ALL = "UnicornMessageBuilder";
    /**
     * Returns null when uri is null, when the copy check fails, or when no destination path was
     * produced. Otherwise url is passed as Factory's first argument.
     */
    public static Message2 buildFileMessage(String url, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Name and extension are read separately and joined with a dot, so a name of report with
        // an extension of pdf gives report.pdf.
        String displayName = FocusEvent.getName(AppContextHolder.getContext(), uri) + "." + PathHelper.getExtension(AppContextHolder.getContext(), uri);
        String out = StorageHelper.createFilePath(displayName, StorageOptions.TYPE_FILE);
        // The copy check runs before any message is built, so a failed check shows
        // ysf_media_exception and yields no message.
        if (!FileCopier.isAvailable(AppContextHolder.getContext(), uri, out)) {
            MessageBuilder.showToast(R.string.ysf_media_exception);
            return null;
        }
        if (out != null) {
            File file = new File(out);
            return Factory.create(url, SessionType.Ysf, file, displayName);
        }
        return null;
    }
    public static final Message2 createVideoMessage(String str, File file, long j, int i, int i2, String str2) {
        return Factory.create(str, SessionType.Ysf, file, j, i, i2, str2);
    }
    /**
     * Uses the current session id from SessionHelper, with no path and no attachment type.
     */
    public static Message2 createFileMessage(app.im.session.Media.Sender.attachment.FileTypeUtil fileTypeUtil) {
        return createMessageFromPath(SessionHelper.getSessionId(), null, fileTypeUtil, null);
    }
    public static final IMMessage createMessage(String str, File file, String str2) {
        return Factory.createVideo(str, SessionType.Ysf, file, str2);
    }
    public static Message2 createMessageFromPath(String str, String path, app.im.session.Media.Sender.attachment.FileTypeUtil fileType, AttachmentType type) {
        return Factory.createAttachment(str, SessionType.Ysf, path, fileType, type);
    }
    public static IMMessage createTextMessage(String str, String str2) {
        if (TextUtils.isEmpty(str2)) {
            return null;
        }
        // Despite its name, displayName holds the destination path that StorageHelper returns for
        // the source path's name and extension.
        String displayName = StorageHelper.createFilePath(FocusEvent.getNameFromPath(str2) + "." + FileTypeUtil.getFileExtension(str2), StorageOptions.TYPE_FILE);
        // A result of -1 from isExist counts as failure: the toast is shown and null is returned.
        if (FileCopier.isExist(str2, displayName) == -1) {
            MessageBuilder.showToast(R.string.ysf_create_text_message_fail);
            return null;
        }
        if (displayName != null) {
            File file = new File(displayName);
            // FileTypeUtil.isVideo on the source path supplies the final boolean argument to
            // Factory.create.
            return Factory.create(str, SessionType.Ysf, file, FileTypeUtil.isVideo(str2));
        }
        return null;
    }
    /**
     * Same as createFileMessage, except the caller supplies the session id.
     */
    public static Message2 createImageMessage(String str, app.im.session.Media.Sender.attachment.FileTypeUtil fileTypeUtil) {
        return createMessageFromPath(str, null, fileTypeUtil, null);
    }
    public static String getSessionId() {
        return SessionHelper.getSessionId();
    }
    public static final Message2 createAudioMessage(File file, long duration, int mimeType, int height, String path) {
        return Factory.create(SessionHelper.getSessionId(), SessionType.Ysf, file, duration, mimeType, height, path);
    }
    public static final Message2 createTextFileMessage(String str, String str2) {
        return Factory.createFile(str, SessionType.Ysf, str2);
    }
    public static Message2 createAttachmentMessage(app.im.session.Media.Sender.attachment.FileTypeUtil fileTypeUtil) {
        // The cast requires Factory.createAttachment to return an IMMessageImpl; any other type
        // throws ClassCastException.
        IMMessageImpl createAttatchment = (IMMessageImpl) Factory.createAttachment(SessionHelper.getSessionId(), SessionType.Ysf, null, fileTypeUtil, null);
        // After construction, the message type is overridden to MsgType.custom.
        createAttatchment.setMsgType(MsgType.custom.getValue());
        return createAttatchment;
    }

    /**
     * Sending is delegated entirely to MessageSender, and no null check is done here.
     */
    public static void sendMessage(Message2 message) {
        MessageSender.sendMessage(message);
    }
}
