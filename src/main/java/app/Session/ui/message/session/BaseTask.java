package app.session.ui.message.session;

import com.qiyukf.nimlib.sdk.msg.model.Message2;

/**
 * The chat fragment as its panels see it: it sends a message again when its row asks to.
 */
public interface BaseTask {
    void dispatchMessage(Message2 message, boolean humanOnly, boolean flag);
}
