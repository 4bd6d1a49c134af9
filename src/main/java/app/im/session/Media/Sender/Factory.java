package app.im.session.Media.Sender;

import android.graphics.BitmapFactory;

import com.qiyukf.unicorn.files.MessageBuilder;
import com.qiyukf.unicorn.filetype.FileTypeUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.cache.userinfo.IMMessageImpl;
import app.im.sdk.msg.model.constant.MsgType;
import app.media.upload.common.FocusEvent;
import app.media.upload.file.api.attachment.AudioAttachment;
import app.media.upload.file.chat.attachment.AvatarCache;
import app.media.upload.file.chat.attachment.Call;
import app.message.sdk.msg.model.attachment.ImageAttachment;
import com.qiyukf.nimlib.sdk.msg.model.AttachmentType;
import lib.client.core.msg.model.types.SessionType;

/**
 * Builds the messages that carry a local file: a picture, video or voice file goes as its own
 * kind (by its extension), anything else as a file. The attachment holds the file's path, name,
 * size, md5 and extension; the message's content is the attachment as it is sent (no path).
 */
public final class Factory {
    private static final String[] AUDIO = {"aac", "amr", "mp3", "m4a", "wav", "ogg"};

    public static IMMessageImpl create(String sessionId, SessionType type, File file, String displayName) {
        return of(sessionId, type, file, displayName, 0, 0, 0);
    }

    public static IMMessageImpl createVideo(String sessionId, SessionType type, File file, String displayName) {
        return of(sessionId, type, file, displayName, 0, 0, 0);
    }

    /** With the recording's length (ms) and, for a video, its size. */
    public static IMMessageImpl create(String sessionId, SessionType type, File file, long duration, int width, int height, String displayName) {
        return of(sessionId, type, file, displayName, duration, width, height);
    }

    public static IMMessageImpl create(String sessionId, SessionType type, File file, boolean video) {
        return of(sessionId, type, file, file.getName(), 0, 0, 0);
    }

    public static IMMessageImpl createFile(String sessionId, SessionType type, String path) {
        return of(sessionId, type, new File(path), new File(path).getName(), 0, 0, 0);
    }

    /** A custom message carrying the given attachment (its JSON is the content). */
    public static IMMessageImpl createAttachment(String sessionId, SessionType type, String content,
                                                 app.im.session.Media.Sender.attachment.FileTypeUtil attachment, AttachmentType config) {
        IMMessageImpl message = MessageBuilder.createMessage(sessionId, type, MsgType.custom,
                attachment != null ? attachment.toJson(true) : content);
        message.setAttachment(attachment);
        return message;
    }

    private static IMMessageImpl of(String sessionId, SessionType type, File file, String name, long duration, int width, int height) {
        String path = file.getPath();
        String ext = FileTypeUtil.getFileExtension(path).toLowerCase();
        MsgType kind = MsgType.file;
        Call attachment;
        if (FileTypeUtil.isImage(path)) {
            kind = MsgType.image;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            ImageAttachment image = new ImageAttachment();
            image.setSize(Math.max(bounds.outWidth, 0), Math.max(bounds.outHeight, 0));
            attachment = image;
        } else if (FileTypeUtil.isVideo(path)) {
            kind = MsgType.video;
            AvatarCache video = new AvatarCache();
            video.setDuration(duration);
            video.setWidth(width);
            video.setHeight(height);
            attachment = video;
        } else if (java.util.Arrays.asList(AUDIO).contains(ext)) {
            kind = MsgType.audio;
            AudioAttachment audio = new AudioAttachment();
            audio.setDuration(duration);
            attachment = audio;
        } else {
            attachment = new Call();
        }
        attachment.setMuteMode(path);
        attachment.setLevel(name);
        attachment.setAuthor(file.length());
        attachment.setIntroduce(md5(file));
        attachment.setPosition(ext);
        IMMessageImpl message = MessageBuilder.createMessage(sessionId, type, kind, attachment.toJson(true));
        message.setAttachment(attachment);
        return message;
    }

    /** The file's md5 in hex, null when it cannot be read. */
    public static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return FocusEvent.encode(in);
        } catch (IOException e) {
            return null;
        }
    }
}
