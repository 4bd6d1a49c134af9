package app.CollectionUtils.FileUtils.message;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.BotProductAdapter;

/**
 * Finds a message of the conversation by its id.
 */
public final class TeamMsgAckHelper {
    public static Message2 findMessage(String uuid) {
        BotProductAdapter core = BotProductAdapter.getInstance();
        return core != null ? core.findMessage(uuid) : null;
    }
}
