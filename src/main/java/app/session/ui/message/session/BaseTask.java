package app.session.ui.message.session;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.BotProductAdapter;

import app.im.support.delegate.im.SessionDelegate;
import sdk.base.session.module.base.Container.Proxy;

/**
 * The chat fragment as its panels see it: it sends their messages (a failed one again when its
 * row asks to), shows a message quoted from the list in the input, and, as SessionHelper's
 * delegate, hands what it doesn't do itself to the module's core.
 */
public interface BaseTask extends SessionDelegate, Proxy {
    void dispatchMessage(Message2 message, boolean humanOnly, boolean flag);

    boolean isAvailable(boolean checkSessionValid);

    /** A message to quote in the input. */
    void onMessageAdded(Message2 message);

    void onPanelClosed();

    boolean shouldBlockInput();

    /** A message whose text goes back into the input. */
    void onTextMessage(Message2 message);

    boolean sendSessionMessage(Message2 message, boolean isWelcomeMsg);

    @Override
    default boolean sendMessage(IMMessage message, boolean resend) {
        return sendSessionMessage(message, false);
    }

    @Override
    default void handle(Message2 message) {
        BotProductAdapter.getInstance().handle(message);
    }

    @Override
    default void close(Message2 message, boolean flag) {
        BotProductAdapter.getInstance().close(message, flag);
    }
}
