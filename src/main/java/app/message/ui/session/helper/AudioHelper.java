package app.message.ui.session.helper;

import android.content.Context;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.cache.SessionHelper;

import app.im.sdk.msg.model.constant.MsgStatus;

/**
 * What a message's menu offers.
 */
public final class AudioHelper {

    /**
     * A message can be quoted in a reply once it reached the server, while the session is open
     * (with a staff member serving it, when humanOnly).
     */
    public static boolean canQuote(Context context, String sessionId, Message2 message, boolean humanOnly) {
        return message.getStatus() != MsgStatus.sending && message.getStatus() != MsgStatus.fail
                && SessionHelper.isAvailable(humanOnly);
    }
}
