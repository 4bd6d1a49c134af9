package app.im.ui.session.reply;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import app.im.sdk.msg.model.constant.MsgType;
import app.media.upload.file.chat.attachment.Call;

/**
 * The bar above the input that shows the message being replied to: who wrote it and what.
 */
public final class ReplyViewHelper {

    public static String getReplyTitle(IMMessage message) {
        return message.getFromAccount();
    }

    /** A text's words; a picture, voice, video or file as its kind, with its file's name where it has one. */
    public static String getReplyContent(IMMessage message) {
        String kind = KINDS.get(MsgType.typeOfValue(message.getMsgType()));
        if (kind == null || !(message.getAttachment() instanceof Call)) {
            return message.getContent();
        }
        String name = ((Call) message.getAttachment()).getName();
        return TextUtils.isEmpty(name) ? kind : kind + " " + name;
    }

    private static final java.util.Map<MsgType, String> KINDS = new java.util.EnumMap<>(MsgType.class);

    static {
        KINDS.put(MsgType.image, "[Picture]");
        KINDS.put(MsgType.audio, "[Voice]");
        KINDS.put(MsgType.video, "[Video]");
        KINDS.put(MsgType.file, "[File]");
    }

    public static void showReply(Activity activity, String title, String content, TextView text, ImageView image) {
        text.setText(title != null ? title + ": " + content : content);
        image.setVisibility(View.GONE);
    }
}
