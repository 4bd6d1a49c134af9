package app.CollectionUtils.core.queue;

import com.qiyukf.nimlib.sdk.msg.model.SendMessageOption;
import com.qiyukf.unicorn.BotProductAdapter;

/**
 * Hands a notification (a command that came in) on as if it had arrived over the link.
 */
public final class BaseTask {

    public static void enqueue(SendMessageOption option) {
        if (BotProductAdapter.getInstance() != null) {
            BotProductAdapter.getInstance().onMessage(option.toJSONObject());
        }
    }
}
