package app.CollectionUtils.core.MessageSender;

import com.qiyukf.unicorn.BotProductAdapter;

/**
 * Hands a received message to the conversation.
 */
public final class Dispatcher {

    public static void sendMessage(Call call) {
        if (BotProductAdapter.getInstance() != null) {
            BotProductAdapter.getInstance().handle(call.message);
        }
    }
}
