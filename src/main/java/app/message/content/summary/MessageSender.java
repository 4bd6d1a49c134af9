/*
 * Sends one chat message by caching it and then queuing a task for it, and does nothing when the
 * database helper is disabled.
 */
package app.message.content.summary;

import java.util.ArrayList;

import app.im.session.ImSettings.DbHelper;
import app.im.session.cache.BaseCallback;
import app.im.session.cache.CacheStore;
import app.im.session.message.ChatMessage2;
import app.im.session.queue.BaseTask;

public final class MessageSender {

    public static void sendMessage(ChatMessage2 messageImpl) {
        final DbHelper helper = DbHelper.getInstance();
        // When it is disabled, the message is neither cached nor queued, and no error is reported.
        if (!helper.isEnabled()) {
            return;
        }

        CacheStore.cache(messageImpl);

        // The task factory takes a list, so the single message is wrapped in one.
        final ArrayList<ChatMessage2> messages = new ArrayList<>();
        messages.add(messageImpl);
        BaseTask.execute(BaseCallback.messageId(messages, ""));
    }
}
