package app.im.ui.session.reply;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

/**
 * The bar above the input that shows the message being replied to: who wrote it and what.
 */
public final class ReplyViewHelper {

    public static String getReplyTitle(IMMessage message) {
        return message.getFromAccount();
    }

    public static String getReplyContent(IMMessage message) {
        return message.getContent();
    }

    public static void showReply(Activity activity, String title, String content, TextView text, ImageView image) {
        text.setText(title != null ? title + ": " + content : content);
        image.setVisibility(View.GONE);
    }
}
